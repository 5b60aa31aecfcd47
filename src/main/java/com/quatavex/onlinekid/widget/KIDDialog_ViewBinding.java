/*
 * Butter Knife binding for KIDDialog: it fills all four text views and hooks cancel and confirm to
 * onViewClicked, and unbind nulls the fields and detaches the listeners. The one-argument form
 * searches the window decor view, so the layout must already be set, which KIDDialog.onCreate does
 * before binding.
 */
package com.quatavex.onlinekid.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class KIDDialog_ViewBinding implements Unbinder {
  private KIDDialog target;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public KIDDialog_ViewBinding(KIDDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KIDDialog_ViewBinding(final KIDDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // Cancel and confirm are each both a field and a click target. One lookup serves both uses,
    // castView checks that the view is a TextView, and the raw view is kept for unbind. The cancel
    // view is required even in the one-button form, where it is only hidden.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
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
    KIDDialog target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
