/*
 * Binds ForgetSuccessActivity's single login view and routes taps on it to the activity's
 * onViewClicked(). The binding is released once through unbind(), which nulls the field, removes
 * the listener and throws if it is called again.
 */
package com.quatavex.onlinekid.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class ForgetSuccessActivity_ViewBinding implements Unbinder {
  private ForgetSuccessActivity target;

  private View tvLoginClickView;

  @UiThread
  public ForgetSuccessActivity_ViewBinding(ForgetSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetSuccessActivity_ViewBinding(final ForgetSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler here takes no arguments, unlike the View-taking handlers in the other
        // bindings, because only one view is bound.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetSuccessActivity target = this.target;
    // A null target shows that unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;

    // Removing the listener drops the view's reference to the activity that was captured when
    // binding.
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
  }
}
