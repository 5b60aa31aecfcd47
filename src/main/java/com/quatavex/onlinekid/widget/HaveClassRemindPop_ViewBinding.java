/*
 * Butter Knife binding for HaveClassRemindPop: it fills the title and time fields from the
 * inflated view and sends both close and enter taps to onViewClicked. unbind clears the fields and
 * detaches the listeners. There is only the two-argument constructor, since the popup binds to its
 * own content view rather than to a window.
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

public class HaveClassRemindPop_ViewBinding implements Unbinder {
  private HaveClassRemindPop target;

  private View tvCloseView;

  private View tvInView;

  @UiThread
  public HaveClassRemindPop_ViewBinding(final HaveClassRemindPop target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The button views have no field in the popup; they are kept here only so that unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in, "method 'onViewClicked'");
    tvInView = view;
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
    HaveClassRemindPop target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvInView.setOnClickListener(null);
    tvInView = null;
  }
}
