/*
 * Shows one teacher's profile and comments. The teacher and course ids come from the launching
 * Intent. A detail request fills the header, the follow and top labels, the comment-count tabs and
 * the label tags. Only a successful detail response chains a comment-list request for the current
 * filter. Every server reply arrives in common and is dispatched on its NETEnum tag. Follow and
 * top taps send a toggle and, on success, reload the whole page so the labels match the server, as
 * pull-down refresh does. The radio group reloads only the comments, and hideDialog also ends the
 * refresh animation.
 */
package com.quatavex.onlinekid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.adapter.CommentFlowAdapter;
import com.quatavex.onlinekid.adapter.TeacherCommentAdapter;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.bean.GetFollowOrTopBean;
import com.quatavex.onlinekid.bean.GetTeacherCommentBean;
import com.quatavex.onlinekid.bean.GetTeacherCommonBean;
import com.quatavex.onlinekid.bean.TeacherCommentBean;
import com.quatavex.onlinekid.bean.TeacherDetailsBean;
import com.quatavex.onlinekid.uitil.GlideUitl;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailsActivity extends BaseNetActivity implements RadioGroup.OnCheckedChangeListener {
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
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_education_background)
    TextView tvEducationBackground;
    @BindView(R.id.tv_highest_degree)
    TextView tvHighestDegree;
    @BindView(R.id.tv_about_teacher)
    TextView tvAboutTeacher;
    @BindView(R.id.tv_kid_comments)
    TextView tvKidComments;
    @BindView(R.id.rg_comment)
    RadioGroup rgComment;
    @BindView(R.id.fl_comment)
    TagFlowLayout flComment;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rb_all_comment)
    RadioButton rbAllComment;
    @BindView(R.id.rb_good_comment)
    RadioButton rbGoodComment;
    @BindView(R.id.rb_common_comment)
    RadioButton rbCommonComment;
    @BindView(R.id.rb_bad_comment)
    RadioButton rbBadComment;
    TeacherCommentAdapter commentAdapter;
    /**
     * Backing list handed to commentAdapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same instance.
     */
    List<TeacherCommentBean.CommentDataBean> list = new ArrayList<>();
    /**
     * Last successful detail response; it stays null until the first getTeacherDetail success,
     * which is why the follow and top taps return early before then.
     */
    TeacherDetailsBean detailsBean;
    CommentFlowAdapter flowAdapter;
    /**
     * Comment filter code sent with every comment request: 0 all, 1 good, 2 common, 3 bad. It
     * keeps its value across reloads, so a refresh re-requests the tab that is selected.
     */
    int type = 0;
    /**
     * Shared with flowAdapter in the same in-place way as list; setData refills it.
     */
    List<TeacherDetailsBean.LabelFiveBean> labelFiveBeans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.teacher_info_tile);
        // Load-more is off because each comment response replaces the whole list; pull-down is the
        // only gesture.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reruns the detail request, and its success in turn re-requests the
                // comments.
                loadingData();
            }
        });
        commentAdapter = new TeacherCommentAdapter(context, list);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(commentAdapter);

        flowAdapter = new CommentFlowAdapter(context, labelFiveBeans);
        flComment.setAdapter(flowAdapter);
        rgComment.setOnCheckedChangeListener(this);
        loadingData();
    }

    /**
     * Opens the progress dialog; the reply is handled in common under getTeacherDetail, which
     * closes it.
     */
    private void loadingData() {
        showDialog();
        mPresenter.common(token, new GetTeacherCommonBean(SPUtil.getStudentsId(context), getTeacherId(), getCourseId()), NETEnum.getTeacherDetail);
    }

    private String getTeacherId() {
        // getStringExtra returns null when the extra was not put, so a launch without it sends a
        // null id to the server.
        return getIntent().getStringExtra("teacherId");
    }

    private String getCourseId() {
        return getIntent().getStringExtra("courseId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_details;
    }

    @OnClick({R.id.iv_back, R.id.tv_focus_on, R.id.tv_top, R.id.tv_subscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_focus_on:
                if (detailsBean == null) {
                    return;
                }
                showDialog();
                // The third argument picks the action (1 follow here, 2 top below) and the last
                // one is the requested new state: is_follow 1 sends 0 to unfollow, and any other
                // value sends 1.
                mPresenter.common(token, new GetFollowOrTopBean(SPUtil.getStudentsId(context), getTeacherId(), 1, detailsBean.getFollow_top().getIs_follow() == 1 ? 0 : 1), NETEnum.getFollowOrTopOperation);
                break;
            case R.id.tv_subscribe:
                // Passes the same two ids on, so the subscribe screen works on this teacher and
                // course.
                Intent intent = new Intent(this, SubscribeActivity.class);
                intent.putExtra("teacherId", getTeacherId());
                intent.putExtra("courseId", getCourseId());
                startActivity(intent);
                break;
            case R.id.tv_top:
                if (detailsBean == null) {
                    return;
                }
                showDialog();
                mPresenter.common(token, new GetFollowOrTopBean(SPUtil.getStudentsId(context), getTeacherId(), 2, detailsBean.getFollow_top().getIs_top() == 1 ? 0 : 1), NETEnum.getFollowOrTopOperation);
                break;
        }
    }

    @Override
    public void hideDialog() {
        super.hideDialog();
        srl.finishRefresh();
    }

    @Override
    public void common(boolean isSuccess, Object data, String msg, NETEnum msgType) {
        switch (msgType) {
            case getFollowOrTopOperation:
                if (isSuccess) {
                    // The dialog is left open on success because loadingData shows it again and
                    // the detail reply closes it.
                    loadingData();
                } else {
                    hideDialog();
                    toast(msg);
                }
                break;
            case getTeacherDetail:
                hideDialog();
                if (isSuccess) {
                    // The cast relies on the presenter delivering a TeacherDetailsBean for this
                    // tag.
                    detailsBean = (TeacherDetailsBean) data;
                    setData();
                    // Comments are fetched only after details succeed; if details fail, the
                    // previous comments stay on screen.
                    mPresenter.common(token, new GetTeacherCommentBean(SPUtil.getStudentsId(context), getTeacherId(), type), NETEnum.getTeacherCommentByList);
                } else {
                    toast(msg);
                }
                break;
            case getTeacherCommentByList:
                hideDialog();
                if (isSuccess) {
                    TeacherCommentBean commentBean = (TeacherCommentBean) data;
                    // Replaces rather than appends, since load-more is disabled and each reply
                    // holds the full list for the filter.
                    list.clear();
                    list.addAll(commentBean.getComment_data());
                    commentAdapter.notifyDataSetChanged();
                } else {
                    // The list is emptied on failure so comments from the previously selected tab
                    // are not shown under the new one.
                    list.clear();
                    commentAdapter.notifyDataSetChanged();
                    toast(getString(R.string.comment_load_error) + msg);
                }
                break;

        }
    }

    private void setData() {
        // Reads base_info, follow_top and satisfaction_count without null checks, so the detail
        // response must carry all three.
        GlideUitl.setPhoto(context, ivPhoto, detailsBean.getBase_info().getTeacher_info().getTeacher_head_image());
        tvTeacherName.setText(detailsBean.getBase_info().getTeacher_info().getTeacher_name());
        // Age and teaching years share one view, joined by a single space.
        tvAgoAndYears.setText(detailsBean.getBase_info().getAge() + " " + detailsBean.getBase_info().getTeacher_years());
        tvCountries.setText(getString(R.string.countries) + detailsBean.getBase_info().getCountry());
        tvStar.setText(detailsBean.getBase_info().getSatisfaction() + getString(R.string.fen));
        tvCommentNumber.setText(getString(R.string.comment_number, detailsBean.getComments_count()));
        // The same satisfaction value drives both the star bar and the text beside it.
        rbStar.setRating(detailsBean.getBase_info().getSatisfaction());
        // The label shows the current state, and the tap handler sends the opposite of it.
        if (detailsBean.getFollow_top().getIs_follow() == 1) {
            tvFocusOn.setText(R.string.focus_on);
        } else {
            tvFocusOn.setText(R.string.focus_on_now);
        }
        if (detailsBean.getFollow_top().getIs_top() == 1) {
            tvTop.setText(R.string.top);
        } else {
            tvTop.setText(R.string.no_top);
        }
        tvEducationBackground.setText(detailsBean.getBase_info().getEducation_background());
        tvHighestDegree.setText(detailsBean.getBase_info().getHeight_degree());
        tvAboutTeacher.setText(detailsBean.getBase_info().getIntroduce());
        tvKidComments.setText(detailsBean.getBase_info().getOffical_comment());
        // Each tab title is a format string filled with its count, so the counts refresh with
        // every detail reload.
        rbAllComment.setText(getString(R.string.all_comment, detailsBean.getComments_count()));
        rbGoodComment.setText(getString(R.string.good_comment, detailsBean.getSatisfaction_count().getManyi()));
        rbCommonComment.setText(getString(R.string.common_comment, detailsBean.getSatisfaction_count().getYiban()));
        rbBadComment.setText(getString(R.string.bad_comment, detailsBean.getSatisfaction_count().getBuhao()));
        labelFiveBeans.clear();
        labelFiveBeans.addAll(detailsBean.getLabel_five());
        flowAdapter.notifyDataChanged();
        rvComment.setNestedScrollingEnabled(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_all_comment:
                type = 0;
                break;
            case R.id.rb_good_comment:
                type = 1;
                break;
            case R.id.rb_common_comment:
                type = 2;
                break;
            case R.id.rb_bad_comment:
                type = 3;
                break;
        }
        showDialog();
        mPresenter.common(token, new GetTeacherCommentBean(SPUtil.getStudentsId(context), getTeacherId(), type), NETEnum.getTeacherCommentByList);
    }
}
