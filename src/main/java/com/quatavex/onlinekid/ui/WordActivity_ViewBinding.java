/*
 * Looks up WordActivity's views in a root view and stores them in the activity's fields, failing
 * fast if any is missing or of the wrong type. A tap on the back image is routed through a
 * debouncing listener to the activity's onViewClicked(). unbind() undoes this by clearing every
 * field and detaching the listener, and it may run only once per binding.
 */
package com.quatavex.onlinekid.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class WordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); setting it to null is what marks the bindings as cleared,
   * so a second unbind() throws instead of running twice.
   */
  private WordActivity target;

  /**
   * Kept separately from target.ivBack so unbind() can still detach the click listener after the
   * activity's field has been set to null.
   */
  private View ivBackClickView;

  @UiThread
  public WordActivity_ViewBinding(WordActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordActivity_ViewBinding(final WordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names both the field and the click method
    // so the error says what each was needed for.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Finds and casts in one step; a missing view or one of another class throws with the quoted
    // field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTool = Utils.findRequiredViewAsType(source, R.id.tv_tool, "field 'tvTool'", TextView.class);
    target.rbListenRead = Utils.findRequiredViewAsType(source, R.id.rb_listen_read, "field 'rbListenRead'", RadioButton.class);
    target.rbReadWrite = Utils.findRequiredViewAsType(source, R.id.rb_read_write, "field 'rbReadWrite'", RadioButton.class);
    target.rbClassroomFeedback = Utils.findRequiredViewAsType(source, R.id.rb_classroom_feedback, "field 'rbClassroomFeedback'", RadioButton.class);
    target.rgTitle = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rgTitle'", RadioGroup.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordActivity target = this.target;
    // Guards against clearing twice, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTool = null;
    target.rbListenRead = null;
    target.rbReadWrite = null;
    target.rbClassroomFeedback = null;
    target.rgTitle = null;
    target.vpPager = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
