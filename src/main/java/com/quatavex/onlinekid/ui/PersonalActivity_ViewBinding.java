/*
 * Binds PersonalActivity's ten view fields and sends clicks on the back icon and the tool text to
 * its onViewClicked(View). The binder keeps its own references to those two views, because unbind
 * nulls the activity's fields before it removes the click listeners. Every lookup throws if an id
 * is missing or the view has the wrong type, so the layout must contain every bound id.
 */
package com.quatavex.onlinekid.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View ivBackView;

  private View tvToolView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as the search root, so it only finds views after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-view error says which
    // members depend on this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener passes the clicked view on, and onViewClicked switches on its id. One handler
    // therefore serves both bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tool, "field 'tvTool' and method 'onViewClicked'");
    target.tvTool = Utils.castView(view, R.id.tv_tool, "field 'tvTool'", TextView.class);
    tvToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvZhName = Utils.findRequiredViewAsType(source, R.id.tv_zh_name, "field 'tvZhName'", TextView.class);
    target.tvEnName = Utils.findRequiredViewAsType(source, R.id.tv_en_name, "field 'tvEnName'", TextView.class);
    target.tvWxNumber = Utils.findRequiredViewAsType(source, R.id.tv_wx_number, "field 'tvWxNumber'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTimeZone = Utils.findRequiredViewAsType(source, R.id.tv_time_zone, "field 'tvTimeZone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A repeated unbind fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTool = null;
    target.tvAccount = null;
    target.tvZhName = null;
    target.tvEnName = null;
    target.tvWxNumber = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvTimeZone = null;

    // Listeners are removed through the binder's stored references, because target.ivBack and
    // target.tvTool were set to null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvToolView.setOnClickListener(null);
    tvToolView = null;
  }
}
