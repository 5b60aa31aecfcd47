/*
 * Binds EvaluationTeacherActivity's annotated view fields to views found by id under a root view,
 * and wires the tv_evaluation click to onViewClicked. The single-argument constructor uses the
 * activity window's decor view as that root. unbind reverses the work: it clears every field,
 * detaches the click listener and drops the activity reference. It can be called only once.
 */
package com.quatavex.onlinekid.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class EvaluationTeacherActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds it null and throws.
   */
  private EvaluationTeacherActivity target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View tvEvaluationClickView;

  @UiThread
  public EvaluationTeacherActivity_ViewBinding(EvaluationTeacherActivity target) {
    // Delegates with the window's decor view, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationTeacherActivity_ViewBinding(final EvaluationTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws at bind time, and
    // the message includes the quoted field name.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTool = Utils.findRequiredViewAsType(source, R.id.tv_tool, "field 'tvTool'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rbStarPower = Utils.findRequiredViewAsType(source, R.id.rb_star_power, "field 'rbStarPower'", RatingBar.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.etEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'etEvaluation'", EditText.class);
    target.rbCoursewareContent = Utils.findRequiredViewAsType(source, R.id.rb_courseware_content, "field 'rbCoursewareContent'", RatingBar.class);
    target.tvCoursewareContent = Utils.findRequiredViewAsType(source, R.id.tv_courseware_content, "field 'tvCoursewareContent'", TextView.class);
    target.rbNetworkQuality = Utils.findRequiredViewAsType(source, R.id.rb_network_quality, "field 'rbNetworkQuality'", RatingBar.class);
    target.tvNetworkQuality = Utils.findRequiredViewAsType(source, R.id.tv_network_quality, "field 'tvNetworkQuality'", TextView.class);
    // This view is first found untyped because it backs both a field and a click handler. The cast
    // to TextView follows as a separate step.
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'onViewClicked'");
    target.tvEvaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    tvEvaluationClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it has
    // just handled, which limits repeated submits from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTeacherTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_title, "field 'tvTeacherTitle'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationTeacherActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear the fields of an activity that
    // is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTool = null;
    target.tvTeacherName = null;
    target.tvCourseName = null;
    target.tvTime = null;
    target.rbStarPower = null;
    target.tvPower = null;
    target.etEvaluation = null;
    target.rbCoursewareContent = null;
    target.tvCoursewareContent = null;
    target.rbNetworkQuality = null;
    target.tvNetworkQuality = null;
    target.tvEvaluation = null;
    target.tvTeacherTitle = null;
    target.ivPhoto = null;

    // Removing the listener matters because the anonymous listener holds the activity, and it
    // would keep doing so after unbinding.
    tvEvaluationClickView.setOnClickListener(null);
    tvEvaluationClickView = null;
  }
}
