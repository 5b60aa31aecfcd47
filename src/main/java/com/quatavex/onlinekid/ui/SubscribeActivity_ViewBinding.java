/*
 * Connects SubscribeActivity's sixteen view fields to views found by id and sends clicks on the
 * back, follow and top views to the activity's onViewClicked. The constructor looks up each view
 * in the source tree, which is the window's decor view by default. It keeps the three clickable
 * views privately so that unbind can detach their listeners. unbind must be called only once: it
 * clears the target, nulls every bound field and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package com.quatavex.onlinekid.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubscribeActivity_ViewBinding implements Unbinder {
  private SubscribeActivity target;

  /**
   * Held only so unbind can remove listeners; tvFocusOnClickView and tvTopClickView do the same
   * for their views.
   */
  private View ivBackClickView;

  private View tvFocusOnClickView;

  private View tvTopClickView;

  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    // Binds against the whole decor view, so every id below must exist in the activity's content
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first because the same view is both stored as a field
    // and given a listener; castView then checks its class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // All three clicks go to one method that switches on view id; the debouncing listener drops a
    // repeat click arriving before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each required lookup throws if the id is missing or the view is not of the given class,
    // naming the field from the quoted string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTool = Utils.findRequiredViewAsType(source, R.id.tv_tool, "field 'tvTool'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvCountries = Utils.findRequiredViewAsType(source, R.id.tv_countries, "field 'tvCountries'", TextView.class);
    target.tvAgoAndYears = Utils.findRequiredViewAsType(source, R.id.tv_ago_and_years, "field 'tvAgoAndYears'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus_on, "field 'tvFocusOn' and method 'onViewClicked'");
    target.tvFocusOn = Utils.castView(view, R.id.tv_focus_on, "field 'tvFocusOn'", TextView.class);
    tvFocusOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    tvTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tlTime = Utils.findRequiredViewAsType(source, R.id.tl_time, "field 'tlTime'", TabLayout.class);
    target.vpTimes = Utils.findRequiredViewAsType(source, R.id.vp_times, "field 'vpTimes'", ViewPager.class);
    // The activity calls srl directly in initView and hideDialog, so this binding must succeed for
    // those calls to work.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code reading these fields in the activity gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTool = null;
    target.ivPhoto = null;
    target.tvTeacherName = null;
    target.tvCountries = null;
    target.tvAgoAndYears = null;
    target.rbStar = null;
    target.tvStar = null;
    target.tvCommentNumber = null;
    target.tvFocusOn = null;
    target.tvTop = null;
    target.tvCourseName = null;
    target.tlTime = null;
    target.vpTimes = null;
    target.srl = null;

    // The anonymous listeners captured the activity, so they are detached from the three stored
    // views.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvFocusOnClickView.setOnClickListener(null);
    tvFocusOnClickView = null;
    tvTopClickView.setOnClickListener(null);
    tvTopClickView = null;
  }
}
