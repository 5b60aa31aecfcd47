/*
 * Finds the ten views of a teacher row inside the given root view, stores them in a
 * TeacherAdapter.MyViewHolder, and later nulls them again. Construction binds everything at once.
 * unbind may run only once per instance, since it clears its own reference to the holder first.
 */
package com.quatavex.onlinekid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class TeacherAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what the guard in unbind checks.
   */
  private TeacherAdapter.MyViewHolder target;

  @UiThread
  public TeacherAdapter$MyViewHolder_ViewBinding(TeacherAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a view of another class makes
    // construction fail, naming the field in the message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvAgoAndYears = Utils.findRequiredViewAsType(source, R.id.tv_ago_and_years, "field 'tvAgoAndYears'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvFocusOn = Utils.findRequiredViewAsType(source, R.id.tv_focus_on, "field 'tvFocusOn'", TextView.class);
    target.tvHaveTeaching = Utils.findRequiredViewAsType(source, R.id.tv_have_teaching, "field 'tvHaveTeaching'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    target.tvLookDetails = Utils.findRequiredViewAsType(source, R.id.tv_look_details, "field 'tvLookDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAdapter.MyViewHolder target = this.target;
    // Throws on a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references so the holder no longer keeps the row's views reachable.
    target.ivPhoto = null;
    target.tvTeacherName = null;
    target.line = null;
    target.tvAgoAndYears = null;
    target.rbStar = null;
    target.tvStar = null;
    target.tvFocusOn = null;
    target.tvHaveTeaching = null;
    target.tvSubscribe = null;
    target.tvLookDetails = null;
  }
}
