/*
 * Looks up each view of a subscribed-course row inside the given root view and stores it in the
 * matching field of a SubscribeAdapter.MyViewHolder, then clears those fields again on unbind. The
 * constructor fills all fifteen fields at once. unbind may run only once per instance, because it
 * drops its own reference to the holder before nulling the fields.
 */
package com.quatavex.onlinekid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class SubscribeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is null once unbind has run, which is how a second
   * unbind is detected.
   */
  private SubscribeAdapter.MyViewHolder target;

  @UiThread
  public SubscribeAdapter$MyViewHolder_ViewBinding(SubscribeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. Utils.findRequiredViewAsType fails if the id is absent from the
    // layout or the view is not of the requested class, and the quoted field name is used in that
    // failure message.
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    // line is kept as a plain View, so only its presence is checked, not its type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseNameEn = Utils.findRequiredViewAsType(source, R.id.tv_course_name_en, "field 'tvCourseNameEn'", TextView.class);
    target.tvCourseNameZh = Utils.findRequiredViewAsType(source, R.id.tv_course_name_zh, "field 'tvCourseNameZh'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLookCourse = Utils.findRequiredViewAsType(source, R.id.ll_look_course, "field 'llLookCourse'", LinearLayout.class);
    target.llSynLearning = Utils.findRequiredViewAsType(source, R.id.ll_syn_learning, "field 'llSynLearning'", LinearLayout.class);
    target.llClassPractice = Utils.findRequiredViewAsType(source, R.id.ll_class_practice, "field 'llClassPractice'", LinearLayout.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
    target.clLast = Utils.findRequiredViewAsType(source, R.id.cl_last, "field 'clLast'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeAdapter.MyViewHolder target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind hits the check above.
    this.target = null;

    // Dropping the view references stops the holder from keeping the row's views reachable.
    target.tvCountdown = null;
    target.ivPhoto = null;
    target.tvTeacherName = null;
    target.line = null;
    target.tvTitle = null;
    target.tvCourseNameEn = null;
    target.tvCourseNameZh = null;
    target.tvTime = null;
    target.llLookCourse = null;
    target.llSynLearning = null;
    target.llClassPractice = null;
    target.tvIn = null;
    target.tvDown = null;
    target.llBt = null;
    target.clLast = null;
  }
}
