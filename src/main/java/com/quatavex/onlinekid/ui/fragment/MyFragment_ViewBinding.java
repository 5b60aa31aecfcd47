/*
 * Binds the account fragment's layout. Sixteen views are looked up by id and stored in its fields,
 * and five of them also get debounced click listeners that forward to onViewClicked. The
 * constructor must run on the UI thread after inflation and binds everything in one pass, stopping
 * at the first missing id. unbind() nulls every field and removes the five listeners; a second
 * call throws.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null after unbind(), which marks the bindings as cleared.
   */
  private MyFragment target;

  /**
   * The five click views are kept only so unbind() can remove their listeners.
   */
  private View tvLoginOutClickView;

  private View llPersonalClickView;

  private View llChileDetailsClickView;

  private View llChangePasswordClickView;

  private View ivLanguageClickView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    // viewTop and view are typed as plain View, so no cast check is needed.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvMedal = Utils.findRequiredViewAsType(source, R.id.tv_medal, "field 'tvMedal'", TextView.class);
    // A clickable view is looked up once and cast separately, so the same View is both stored on
    // the fragment and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_language, "field 'ivLanguage' and method 'onViewClicked'");
    target.ivLanguage = Utils.castView(view, R.id.iv_language, "field 'ivLanguage'", ImageView.class);
    ivLanguageClickView = view;
    // The listener ignores taps repeated before it re-enables itself. A fast double tap on the
    // language icon therefore does not toggle the language twice and restart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvTool = Utils.findRequiredViewAsType(source, R.id.cv_tool, "field 'cvTool'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'llPersonal' and method 'onViewClicked'");
    target.llPersonal = Utils.castView(view, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    llPersonalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChileName = Utils.findRequiredViewAsType(source, R.id.tv_chile_name, "field 'tvChileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chile_details, "field 'llChileDetails' and method 'onViewClicked'");
    target.llChileDetails = Utils.castView(view, R.id.ll_chile_details, "field 'llChileDetails'", LinearLayout.class);
    llChileDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'llChangePassword' and method 'onViewClicked'");
    target.llChangePassword = Utils.castView(view, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    llChangePasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind() throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout.
    target.tvTitle = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvTel = null;
    target.clTop = null;
    target.viewTop = null;
    target.tvStar = null;
    target.tvMedal = null;
    target.ivLanguage = null;
    target.cvTool = null;
    target.llPersonal = null;
    target.tvChileName = null;
    target.llChileDetails = null;
    target.llChangePassword = null;
    target.view = null;
    target.tvLoginOut = null;

    // Removing each listener breaks the reference from the view to the fragment held by the
    // anonymous listener.
    ivLanguageClickView.setOnClickListener(null);
    ivLanguageClickView = null;
    llPersonalClickView.setOnClickListener(null);
    llPersonalClickView = null;
    llChileDetailsClickView.setOnClickListener(null);
    llChileDetailsClickView = null;
    llChangePasswordClickView.setOnClickListener(null);
    llChangePasswordClickView = null;
    tvLoginOutClickView.setOnClickListener(null);
    tvLoginOutClickView = null;
  }
}
