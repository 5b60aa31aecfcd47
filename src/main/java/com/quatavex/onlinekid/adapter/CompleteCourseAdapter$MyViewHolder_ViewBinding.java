/*
 * Fills the fourteen view fields of a CompleteCourseAdapter row holder from the row's views by id,
 * and sets every one of them back to null on unbind. The source is the row view handed to the
 * holder's constructor. Each lookup fails with the quoted field description when the id is absent
 * or the view is of another type, so the item_complete_course layout must contain every listed id.
 */
package com.quatavex.onlinekid.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class CompleteCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompleteCourseAdapter.MyViewHolder target;

  @UiThread
  public CompleteCourseAdapter$MyViewHolder_ViewBinding(CompleteCourseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseNameEn = Utils.findRequiredViewAsType(source, R.id.tv_course_name_en, "field 'tvCourseNameEn'", TextView.class);
    target.tvCourseNameZh = Utils.findRequiredViewAsType(source, R.id.tv_course_name_zh, "field 'tvCourseNameZh'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLookCourse = Utils.findRequiredViewAsType(source, R.id.ll_look_course, "field 'llLookCourse'", LinearLayout.class);
    target.llSynLearning = Utils.findRequiredViewAsType(source, R.id.ll_syn_learning, "field 'llSynLearning'", LinearLayout.class);
    target.llClassPractice = Utils.findRequiredViewAsType(source, R.id.ll_class_practice, "field 'llClassPractice'", LinearLayout.class);
    // line is a plain View field, so it uses findRequiredView with no type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvPlayback = Utils.findRequiredViewAsType(source, R.id.tv_playback, "field 'tvPlayback'", TextView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    // clLast is declared as a ConstraintLayout, so the view with id cl_last must be that type or
    // the lookup fails.
    target.clLast = Utils.findRequiredViewAsType(source, R.id.cl_last, "field 'clLast'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteCourseAdapter.MyViewHolder target = this.target;
    // The target is nulled just below, so a repeated unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTeacherName = null;
    target.rbStar = null;
    target.tvTitle = null;
    target.tvCourseNameEn = null;
    target.tvCourseNameZh = null;
    target.tvTime = null;
    target.llLookCourse = null;
    target.llSynLearning = null;
    target.llClassPractice = null;
    target.line = null;
    target.tvPlayback = null;
    target.tvEvaluation = null;
    target.clLast = null;
  }
}
