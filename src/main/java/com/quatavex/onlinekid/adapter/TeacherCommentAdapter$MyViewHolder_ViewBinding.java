/*
 * Looks up six views of a comment row in the given root view, assigns them to a
 * TeacherCommentAdapter.MyViewHolder, and nulls them again on unbind, which is allowed once per
 * instance.
 */
package com.quatavex.onlinekid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class TeacherCommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here makes any later unbind throw.
   */
  private TeacherCommentAdapter.MyViewHolder target;

  @UiThread
  public TeacherCommentAdapter$MyViewHolder_ViewBinding(TeacherCommentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist with the given id and type, or construction fails with the quoted field
    // name.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCommentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind is caught by the check above.
    this.target = null;

    target.ivPhoto = null;
    target.tvTel = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvCourseTime = null;
    target.tvCourseName = null;
  }
}
