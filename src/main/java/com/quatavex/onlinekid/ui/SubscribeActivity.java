/*
 * Shows a teacher's profile and bookable time slots for one course, and lets the student follow or
 * pin (top) that teacher. The teacher and course ids come from the intent extras "teacherId" and
 * "courseId". Both initView and pull-to-refresh send a getTeacherSchedule request through
 * mPresenter, and the reply arrives in common. common fills the header views, keeps the response
 * in scheduleBean and refills the list shared with the ViewPager adapter. Follow and top clicks
 * send a toggle request built from the current state, and a success triggers a fresh schedule load
 * so the labels match the server. hideDialog also stops the refresh spinner, so closing the
 * loading dialog always ends a pull-to-refresh.
 */
package com.quatavex.onlinekid.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.adapter.SchedulePageAdapter;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.bean.GetFollowOrTopBean;
import com.quatavex.onlinekid.bean.GetTeacherCommonBean;
import com.quatavex.onlinekid.bean.TeacherScheduleBean;
import com.quatavex.onlinekid.uitil.GlideUitl;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 立即预约
 */
public class SubscribeActivity extends BaseNetActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tool)
    TextView tvTool;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_countries)
    TextView tvCountries;
    @BindView(R.id.tv_ago_and_years)
    TextView tvAgoAndYears;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.tv_focus_on)
    TextView tvFocusOn;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tl_time)
    TabLayout tlTime;
    @BindView(R.id.vp_times)
    ViewPager vpTimes;
    /**
     * Pages one tab per schedule entry in list.
     */
    SchedulePageAdapter adapter;
    /**
     * Last successful schedule reply; null until the first one arrives, which is why follow and
     * top clicks are ignored before then.
     */
    TeacherScheduleBean scheduleBean;
    /**
     * Shared by reference with the adapter; it is cleared and refilled in place, never reassigned,
     * so the adapter keeps seeing the current data.
     */
    List<TeacherScheduleBean.WeekDaysBean.WeekBean> list = new ArrayList<>();
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.subscribe_now);
        // The adapter receives the ids once here; the intent extras are read again on every call,
        // but they do not change for this activity.
        adapter = new SchedulePageAdapter(getSupportFragmentManager(), list, getTeacherId(), getCourseId());
        vpTimes.setAdapter(adapter);
        tlTime.setupWithViewPager(vpTimes);
        // Only pull-to-refresh is used; the schedule arrives in one response, so there is nothing
        // to page.
        srl.setEnableLoadMore(false);
        // Refresh repeats the initial schedule request; the spinner is stopped through hideDialog
        // once common handles the reply.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新数据
                mPresenter.common(token, new GetTeacherCommonBean(SPUtil.getStudentsId(context), getTeacherId(), getCourseId()), NETEnum.getTeacherSchedule);
                showDialog();
            }
        });
        //获取教师排班
        mPresenter.common(token, new GetTeacherCommonBean(SPUtil.getStudentsId(context), getTeacherId(), getCourseId()), NETEnum.getTeacherSchedule);
        // The dialog is closed in common's getTeacherSchedule branch, on success and on failure
        // alike.
        showDialog();
    }

    @OnClick({R.id.iv_back, R.id.tv_top, R.id.tv_focus_on})
    public void onViewClicked(View view) {
        // Only the three ids bound with OnClick reach this switch.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_focus_on://关注
                // Toggling needs the current state from the last reply, so the click does nothing
                // until a schedule has loaded.
                if (scheduleBean == null) return;
                showDialog();
                // The third argument picks the operation (1 here for follow, 2 below for top); the
                // last is the wanted new state: is_follow 1 sends 0, any other value sends 1.
                mPresenter.common(token, new GetFollowOrTopBean(SPUtil.getStudentsId(context), getTeacherId(), 1, scheduleBean.getFollow_top().getIs_follow() == 1 ? 0 : 1), NETEnum.getFollowOrTopOperation);
                break;
            case R.id.tv_top://置顶
                if (scheduleBean == null) return;
                showDialog();
                mPresenter.common(token, new GetFollowOrTopBean(SPUtil.getStudentsId(context), getTeacherId(), 2, scheduleBean.getFollow_top().getIs_top() == 1 ? 0 : 1), NETEnum.getFollowOrTopOperation);
                break;
        }
    }

    private String getTeacherId() {//获取教师id
        // Returns null if the extra is absent; the value is passed unchanged to every request and
        // to the adapter.
        return getIntent().getStringExtra("teacherId");
    }

    private String getCourseId() {//获取课程id
        return getIntent().getStringExtra("courseId");
    }

    @Override
    public void common(boolean success, Object object, String msg, NETEnum what) {
        // Handles replies to both request kinds; any other NETEnum value is ignored.
        switch (what) {
            case getFollowOrTopOperation://关注或置顶操作
                if (success) {
                    // On success the dialog stays open and is closed by the reply to this
                    // follow-up schedule request.
                    mPresenter.common(token, new GetTeacherCommonBean(SPUtil.getStudentsId(context), getTeacherId(), getCourseId()), NETEnum.getTeacherSchedule);
                } else {
                    hideDialog();
                    toast(msg);
                }
                break;
            case getTeacherSchedule://获取教师排班
                // Closed before checking success, so both outcomes end the loading dialog and any
                // refresh in progress.
                hideDialog();
                if (success) {
                    // Cast relies on the presenter returning a TeacherScheduleBean for this
                    // request kind.
                    scheduleBean = (TeacherScheduleBean) object;
                    //教师头像
                    GlideUitl.setPhoto(context, ivPhoto, scheduleBean.getBase_info().getTeacher_info().getTeacher_head_image());
                    //教师姓名
                    tvTeacherName.setText(scheduleBean.getBase_info().getTeacher_info().getTeacher_name());
                    //教师工龄与年龄
                    tvAgoAndYears.setText(scheduleBean.getBase_info().getAge() + " " + scheduleBean.getBase_info().getTeacher_years());
                    //国籍
                    tvCountries.setText(getString(R.string.countries) + scheduleBean.getBase_info().getCountry());
                    //满意度
                    tvStar.setText(scheduleBean.getBase_info().getSatisfaction() + getString(R.string.fen));
                    //评论条数
                    tvCommentNumber.setText(getString(R.string.comment_number, scheduleBean.getBase_info().getComments_count()));
                    //星级
                    rbStar.setRating(scheduleBean.getBase_info().getSatisfaction());
                    //课程名称
                    tvCourseName.setText(scheduleBean.getCourse_type().get(0).getName());

                    //关注状态
                    if (scheduleBean.getFollow_top().getIs_follow() == 1) {
                        // A value of 1 means already followed; any other value shows the
                        // invitation to follow.
                        tvFocusOn.setText(R.string.focus_on);
                    } else {
                        tvFocusOn.setText(R.string.focus_on_now);
                    }

                    //置顶状态
                    if (scheduleBean.getFollow_top().getIs_top() == 1) {
                        // A value of 1 means already pinned; any other value shows the unpinned
                        // label.
                        tvTop.setText(R.string.top);
                    } else {
                        tvTop.setText(R.string.no_top);
                    }
                    //排班时间
                    list.clear();
                    // Clearing first keeps repeated loads from duplicating entries; this week's
                    // entries are placed before next week's, giving the tab order.
                    list.addAll(scheduleBean.getWeek_days().getCurrent_week());
                    list.addAll(scheduleBean.getWeek_days().getNext_week());
                    // Called only after the list is fully rebuilt, since the adapter reads the
                    // same list.
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the previously shown data and scheduleBean are kept.
                    toast(msg);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    public void hideDialog() {
        super.hideDialog();
        // Every dialog close also finishes the pull-to-refresh.
        srl.finishRefresh();
    }
}
