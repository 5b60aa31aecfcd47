/*
 * Connects the views of the feedback screen's layout to FeedbackFragment's fields and sends taps
 * on the leave-message row to the fragment's onViewClicked(). The constructor runs once on the UI
 * thread with the inflated root view. unbind() then undoes every assignment. Only one unbind()
 * call is allowed, because the first call clears target and any later call throws.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * Keeps the tapped row so unbind() can remove its listener after target's fields are nulled;
   * target.llLeaveMessage cannot serve this purpose because it is cleared first.
   */
  private View llLeaveMessageClickView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both; it
    // appears in the exception raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_leave_message, "field 'llLeaveMessage' and method 'onViewClicked'");
    target.llLeaveMessage = Utils.castView(view, R.id.ll_leave_message, "field 'llLeaveMessage'", LinearLayout.class);
    llLeaveMessageClickView = view;
    // The debouncing listener swallows a second tap that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvFeedback = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'rvFeedback'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leave_message, "field 'tvLeaveMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind() ends here with an exception instead of nulling fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTeacherName = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.llLeaveMessage = null;
    target.rvFeedback = null;
    target.srl = null;
    target.tvLeaveMessage = null;

    // The listener's anonymous class refers to target, so it is detached here to stop the row from
    // keeping the fragment reachable after unbinding.
    llLeaveMessageClickView.setOnClickListener(null);
    llLeaveMessageClickView = null;
  }
}
