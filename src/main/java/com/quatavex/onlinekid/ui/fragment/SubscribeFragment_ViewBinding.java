/*
 * Connects SubscribeFragment's annotated fields to views in the inflated layout and routes the
 * clicks of nine of those views to its onViewClicked. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the fragment, and the clickable views are also
 * kept in private fields here. unbind may run once: afterwards the fragment's view fields are null
 * and the kept views have no listener.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SubscribeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private SubscribeFragment target;

  /**
   * Each field ending in ClickView holds a view that got a click listener and is kept only so
   * unbind can remove that listener.
   */
  private View tvCourseNameClickView;

  private View ivCourseNameClickView;

  private View tvTimeClickView;

  private View ivTimeClickView;

  private View tvTeacherTypeClickView;

  private View ivTeacherTypeClickView;

  private View viewBgClickView;

  private View tvResetClickView;

  private View tvSubscribeClickView;

  @UiThread
  public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName' and method 'onViewClicked'");
    target.tvCourseName = Utils.castView(view, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    tvCourseNameClickView = view;
    // The debouncing listener drops a click that comes before the previous one is released, so a
    // quick double tap reaches onViewClicked once. The clicked view is passed on so the switch
    // there can tell the nine ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_name, "field 'ivCourseName' and method 'onViewClicked'");
    target.ivCourseName = Utils.castView(view, R.id.iv_course_name, "field 'ivCourseName'", ImageView.class);
    ivCourseNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time, "field 'ivTime' and method 'onViewClicked'");
    target.ivTime = Utils.castView(view, R.id.iv_time, "field 'ivTime'", ImageView.class);
    ivTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher_type, "field 'tvTeacherType' and method 'onViewClicked'");
    target.tvTeacherType = Utils.castView(view, R.id.tv_teacher_type, "field 'tvTeacherType'", TextView.class);
    tvTeacherTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_teacher_type, "field 'ivTeacherType' and method 'onViewClicked'");
    target.ivTeacherType = Utils.castView(view, R.id.iv_teacher_type, "field 'ivTeacherType'", ImageView.class);
    ivTeacherTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, because
    // unbind has no listener to remove from them.
    target.cvTitle = Utils.findRequiredViewAsType(source, R.id.cv_title, "field 'cvTitle'", CardView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.clOut = Utils.findRequiredViewAsType(source, R.id.cl_out, "field 'clOut'", ConstraintLayout.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onViewClicked'");
    // The background field is a plain View, so no cast is needed.
    target.viewBg = view;
    viewBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider field is also a plain View and has no click handler.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rvCourseName = Utils.findRequiredViewAsType(source, R.id.rv_course_name, "field 'rvCourseName'", RecyclerView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    target.tlSax = Utils.findRequiredViewAsType(source, R.id.tl_sax, "field 'tlSax'", TagFlowLayout.class);
    target.tlAgo = Utils.findRequiredViewAsType(source, R.id.tl_ago, "field 'tlAgo'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClicked'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    tvSubscribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTeacherType = Utils.findRequiredViewAsType(source, R.id.ll_teacher_type, "field 'llTeacherType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the layout's views, so any later read of these fields
    // gets null.
    target.tvCourseName = null;
    target.ivCourseName = null;
    target.tvTime = null;
    target.ivTime = null;
    target.tvTeacherType = null;
    target.ivTeacherType = null;
    target.cvTitle = null;
    target.srl = null;
    target.clOut = null;
    target.rvTeacher = null;
    target.viewBg = null;
    target.line = null;
    target.rvCourseName = null;
    target.rvTime = null;
    target.tlSax = null;
    target.tlAgo = null;
    target.tvReset = null;
    target.tvSubscribe = null;
    target.llTeacherType = null;

    // Removes each listener before dropping the view, so the views no longer hold listener objects
    // that point back at the fragment.
    tvCourseNameClickView.setOnClickListener(null);
    tvCourseNameClickView = null;
    ivCourseNameClickView.setOnClickListener(null);
    ivCourseNameClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    ivTimeClickView.setOnClickListener(null);
    ivTimeClickView = null;
    tvTeacherTypeClickView.setOnClickListener(null);
    tvTeacherTypeClickView = null;
    ivTeacherTypeClickView.setOnClickListener(null);
    ivTeacherTypeClickView = null;
    viewBgClickView.setOnClickListener(null);
    viewBgClickView = null;
    tvResetClickView.setOnClickListener(null);
    tvResetClickView = null;
    tvSubscribeClickView.setOnClickListener(null);
    tvSubscribeClickView = null;
  }
}
