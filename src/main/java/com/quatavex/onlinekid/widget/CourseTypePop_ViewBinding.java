/*
 * Butter Knife binding that fills CourseTypePop's rvCourseType from the source view and clears it
 * on unbind. The constructor throws if the view has no rv_course_type RecyclerView.
 */
package com.quatavex.onlinekid.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class CourseTypePop_ViewBinding implements Unbinder {
  private CourseTypePop target;

  @UiThread
  public CourseTypePop_ViewBinding(CourseTypePop target, View source) {
    this.target = target;

    target.rvCourseType = Utils.findRequiredViewAsType(source, R.id.rv_course_type, "field 'rvCourseType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTypePop target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseType = null;
  }
}
