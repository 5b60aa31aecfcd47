/*
 * Binds the activity's views to its fields and routes taps on four of them to onViewClicked. The
 * constructor looks up each view by id under source, the window's decor view by default, as a
 * required view of the expected type. The four clickable views are also kept here so unbind can
 * detach their listeners after it has nulled the target's fields. unbind releases every binding
 * and may run only once.
 */
package com.quatavex.onlinekid.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TeacherDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private TeacherDetailsActivity target;

  /**
   * Kept apart from the target's fields because unbind clears those first and still needs these
   * views to remove their listeners.
   */
  private View ivBackView;

  private View tvFocusOnView;

  private View tvTopView;

  private View tvSubscribeView;

  @UiThread
  public TeacherDetailsActivity_ViewBinding(TeacherDetailsActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailsActivity_ViewBinding(final TeacherDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view can be traced to its
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views forward the clicked view, and onViewClicked picks the action by
        // switching on its id.
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler need only a type-checked lookup and are not kept here.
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
    tvFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    tvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClicked'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    tvSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEducationBackground = Utils.findRequiredViewAsType(source, R.id.tv_education_background, "field 'tvEducationBackground'", TextView.class);
    target.tvHighestDegree = Utils.findRequiredViewAsType(source, R.id.tv_highest_degree, "field 'tvHighestDegree'", TextView.class);
    target.tvAboutTeacher = Utils.findRequiredViewAsType(source, R.id.tv_about_teacher, "field 'tvAboutTeacher'", TextView.class);
    target.tvKidComments = Utils.findRequiredViewAsType(source, R.id.tv_kid_comments, "field 'tvKidComments'", TextView.class);
    target.rgComment = Utils.findRequiredViewAsType(source, R.id.rg_comment, "field 'rgComment'", RadioGroup.class);
    target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", TagFlowLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rbAllComment = Utils.findRequiredViewAsType(source, R.id.rb_all_comment, "field 'rbAllComment'", RadioButton.class);
    target.rbGoodComment = Utils.findRequiredViewAsType(source, R.id.rb_good_comment, "field 'rbGoodComment'", RadioButton.class);
    target.rbCommonComment = Utils.findRequiredViewAsType(source, R.id.rb_common_comment, "field 'rbCommonComment'", RadioButton.class);
    target.rbBadComment = Utils.findRequiredViewAsType(source, R.id.rb_bad_comment, "field 'rbBadComment'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailsActivity target = this.target;
    // The field is copied to a local and then cleared, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references.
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
    target.tvSubscribe = null;
    target.tvEducationBackground = null;
    target.tvHighestDegree = null;
    target.tvAboutTeacher = null;
    target.tvKidComments = null;
    target.rgComment = null;
    target.flComment = null;
    target.rvComment = null;
    target.srl = null;
    target.rbAllComment = null;
    target.rbGoodComment = null;
    target.rbCommonComment = null;
    target.rbBadComment = null;

    // The saved view references are used here because the target's fields were nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFocusOnView.setOnClickListener(null);
    tvFocusOnView = null;
    tvTopView.setOnClickListener(null);
    tvTopView = null;
    tvSubscribeView.setOnClickListener(null);
    tvSubscribeView = null;
  }
}
