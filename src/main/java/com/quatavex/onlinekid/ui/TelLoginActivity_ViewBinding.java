/*
 * Connects TelLoginActivity's annotated fields to views found under a root view and sends clicks
 * on six of them to its onViewClicked, whose switch on the view id chooses the action. The
 * constructor looks up each view; the clickable ones are also kept in fields of their own so
 * unbind can later detach their listeners. unbind reverses everything and may run only once.
 */
package com.quatavex.onlinekid.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.widget.TelCodeTextView;

public class TelLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TelLoginActivity target;

  /**
   * Each clicked-view field keeps its view reachable after the target's fields are cleared, so
   * unbind can still remove the listener.
   */
  private View llAreaClickedView;

  private View tvGetCodeClickedView;

  private View tvForgetClickedView;

  private View tvPasswordLoginClickedView;

  private View tvLoginClickedView;

  private View tvNowRegisterClickedView;

  @UiThread
  public TelLoginActivity_ViewBinding(TelLoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelLoginActivity_ViewBinding(final TelLoginActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType fails if the id is absent or the view has a different
    // type, and the quoted text names the field in that error.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    // Clickable views are found first and cast separately, because the uncast view is also needed
    // for the listener and the kept field.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaClickedView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted back to
    // the main thread, then hands the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvTelNote = Utils.findRequiredViewAsType(source, R.id.tv_tel_note, "field 'tvTelNote'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TelCodeTextView.class);
    tvGetCodeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPasswordNote = Utils.findRequiredViewAsType(source, R.id.tv_password_note, "field 'tvPasswordNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    tvPasswordLoginClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_register, "field 'tvNowRegister' and method 'onViewClicked'");
    target.tvNowRegister = Utils.castView(view, R.id.tv_now_register, "field 'tvNowRegister'", TextView.class);
    tvNowRegisterClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Detaches the target first, then nulls each bound field and removes each click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    TelLoginActivity target = this.target;
    // A second call throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.ivArea = null;
    target.llArea = null;
    target.etTel = null;
    target.tvTelNote = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvPasswordNote = null;
    target.tvForget = null;
    target.tvPasswordLogin = null;
    target.tvLogin = null;
    target.tvNowRegister = null;

    // Removing the listeners drops the anonymous classes that hold the activity as target.
    llAreaClickedView.setOnClickListener(null);
    llAreaClickedView = null;
    tvGetCodeClickedView.setOnClickListener(null);
    tvGetCodeClickedView = null;
    tvForgetClickedView.setOnClickListener(null);
    tvForgetClickedView = null;
    tvPasswordLoginClickedView.setOnClickListener(null);
    tvPasswordLoginClickedView = null;
    tvLoginClickedView.setOnClickListener(null);
    tvLoginClickedView = null;
    tvNowRegisterClickedView.setOnClickListener(null);
    tvNowRegisterClickedView = null;
  }
}
