/*
 * Connects the many views of the home screen's layout to HomeFragment's fields and attaches click
 * handlers to six of them. All six handlers call the same onViewClicked(View) and pass the tapped
 * view, so the fragment has to tell them apart by view id. Each clickable view is also kept in a
 * private field of this class. This lets unbind() detach its listener after the fragment's own
 * fields have been set to null. unbind() may run only once, and it undoes exactly what the
 * constructor assigned.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.view.View;
import android.widget.Button;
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
import com.quatavex.onlinekid.widget.NoDataView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind() sets it to null and uses that null to detect a repeated
   * call.
   */
  private HomeFragment target;

  /**
   * Each …ClickView field holds the same view object as the matching fragment field. It is kept
   * separately because unbind() nulls the fragment field before the listeners are removed.
   */
  private View ivBannerDefClickView;

  private View ivArBtnClickView;

  private View llLookCourseClickView;

  private View llSynLearningClickView;

  private View llClassPracticeClickView;

  private View tvPlaybackClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view. Its value is copied into a …ClickView field before the
    // next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws when the id is absent from the inflated layout or the view has
    // a different class, so a layout change that drops or retypes one of these views fails right
    // here instead of later with a null field.
    target.ivChildPhoto = Utils.findRequiredViewAsType(source, R.id.iv_child_photo, "field 'ivChildPhoto'", ImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    // The description names both the field and the method, so the error for a missing view says
    // that both bindings depend on it.
    view = Utils.findRequiredView(source, R.id.iv_banner_def, "field 'ivBannerDef' and method 'onViewClicked'");
    target.ivBannerDef = Utils.castView(view, R.id.iv_banner_def, "field 'ivBannerDef'", ImageView.class);
    ivBannerDefClickView = view;
    // The handler passes the tapped view p0 through unchanged, and onViewClicked uses it to pick
    // the action; the debouncing base class drops a second tap that arrives before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // The lookup goes by the id iv_child_ArBtn, and the view is cast to Button, so the layout must
    // keep a Button, or a subclass of it, at that id.
    view = Utils.findRequiredView(source, R.id.iv_child_ArBtn, "field 'ivArBtn' and method 'onViewClicked'");
    target.ivArBtn = Utils.castView(view, R.id.iv_child_ArBtn, "field 'ivArBtn'", Button.class);
    ivArBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TabLayout.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseProgress = Utils.findRequiredViewAsType(source, R.id.tv_course_progress, "field 'tvCourseProgress'", TextView.class);
    target.tvCourseProgressName = Utils.findRequiredViewAsType(source, R.id.tv_course_progress_name, "field 'tvCourseProgressName'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvCourseTimeName = Utils.findRequiredViewAsType(source, R.id.tv_course_time_name, "field 'tvCourseTimeName'", TextView.class);
    target.nvNoCurriculum = Utils.findRequiredViewAsType(source, R.id.nv_no_curriculum, "field 'nvNoCurriculum'", NoDataView.class);
    target.rvCurriculum = Utils.findRequiredViewAsType(source, R.id.rv_curriculum, "field 'rvCurriculum'", RecyclerView.class);
    target.nvNoLast = Utils.findRequiredViewAsType(source, R.id.nv_no_last, "field 'nvNoLast'", NoDataView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.clOut = Utils.findRequiredViewAsType(source, R.id.cl_out, "field 'clOut'", ConstraintLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    // line is bound as a plain View with no cast, so any view class at that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseNameEn = Utils.findRequiredViewAsType(source, R.id.tv_course_name_en, "field 'tvCourseNameEn'", TextView.class);
    target.tvCourseNameZh = Utils.findRequiredViewAsType(source, R.id.tv_course_name_zh, "field 'tvCourseNameZh'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The three row views llLookCourse, llSynLearning and llClassPractice share one handler
    // method, which separates them by id.
    view = Utils.findRequiredView(source, R.id.ll_look_course, "field 'llLookCourse' and method 'onViewClicked'");
    target.llLookCourse = Utils.castView(view, R.id.ll_look_course, "field 'llLookCourse'", LinearLayout.class);
    llLookCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_syn_learning, "field 'llSynLearning' and method 'onViewClicked'");
    target.llSynLearning = Utils.castView(view, R.id.ll_syn_learning, "field 'llSynLearning'", LinearLayout.class);
    llSynLearningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_practice, "field 'llClassPractice' and method 'onViewClicked'");
    target.llClassPractice = Utils.castView(view, R.id.ll_class_practice, "field 'llClassPractice'", LinearLayout.class);
    llClassPracticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.clLast = Utils.findRequiredViewAsType(source, R.id.cl_last, "field 'clLast'", ConstraintLayout.class);
    // tvPlayback is the sixth and last clickable view; it is stored in tvPlaybackClickView the
    // same way as the others.
    view = Utils.findRequiredView(source, R.id.tv_playback, "field 'tvPlayback' and method 'onViewClicked'");
    target.tvPlayback = Utils.castView(view, R.id.tv_playback, "field 'tvPlayback'", TextView.class);
    tvPlaybackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups only fill fields. They attach no listeners and need no …ClickView
    // field.
    target.llNoCurriculum = Utils.findRequiredViewAsType(source, R.id.ll_no_curriculum, "field 'llNoCurriculum'", LinearLayout.class);
    target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
    target.rvNextWeek = Utils.findRequiredViewAsType(source, R.id.rv_next_week, "field 'rvNextWeek'", RecyclerView.class);
    target.llNextWeek = Utils.findRequiredViewAsType(source, R.id.ll_next_week, "field 'llNextWeek'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Reaching this line a second time means unbind() was already called; it throws instead of
    // running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChildPhoto = null;
    target.tvChildName = null;
    target.ivBannerDef = null;
    target.cardView = null;
    target.ivArBtn = null;
    target.tbTitle = null;
    target.tvCourseNum = null;
    target.tvCourseName = null;
    target.tvCourseProgress = null;
    target.tvCourseProgressName = null;
    target.tvCourseTime = null;
    target.tvCourseTimeName = null;
    target.nvNoCurriculum = null;
    target.rvCurriculum = null;
    target.nvNoLast = null;
    target.srl = null;
    target.clOut = null;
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
    target.tvStatus = null;
    target.clLast = null;
    target.tvPlayback = null;
    target.llNoCurriculum = null;
    target.llWeek = null;
    target.rvNextWeek = null;
    target.llNextWeek = null;

    // Each listener holds the fragment through its anonymous class. It is detached and its holder
    // field cleared, so the views no longer keep the fragment alive.
    ivBannerDefClickView.setOnClickListener(null);
    ivBannerDefClickView = null;
    ivArBtnClickView.setOnClickListener(null);
    ivArBtnClickView = null;
    llLookCourseClickView.setOnClickListener(null);
    llLookCourseClickView = null;
    llSynLearningClickView.setOnClickListener(null);
    llSynLearningClickView = null;
    llClassPracticeClickView.setOnClickListener(null);
    llClassPracticeClickView = null;
    tvPlaybackClickView.setOnClickListener(null);
    tvPlaybackClickView = null;
  }
}
