/*
 * Binding helper for QRDialog. It finds the close and QR image views in the dialog's decor view
 * and connects the close click to onViewClicked. unbind clears the fields and removes the click
 * listener.
 */
package com.quatavex.onlinekid.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class QRDialog_ViewBinding implements Unbinder {
  private QRDialog target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View ivCancelView;

  @UiThread
  public QRDialog_ViewBinding(QRDialog target) {
    // A dialog's views sit under its window's decor view, so this must run after setContentView or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRDialog_ViewBinding(QRDialog target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split because the same view serves both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the current one
    // has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRDialog target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.ivQr = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
