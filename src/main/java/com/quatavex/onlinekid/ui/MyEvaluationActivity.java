/*
 * Fills the header from the lesson passed in the Intent, then asks for the family's comment on
 * that lesson's teacher. From the reply it fills the three rating bars, the comment text and its
 * time. The request is keyed by the stored student id and the lesson's student_lesson_record_id. A
 * failed reply only shows its message and leaves those fields empty.
 */
package com.quatavex.onlinekid.ui;

import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.bean.GetMyCommentBean;
import com.quatavex.onlinekid.bean.GetStudentCommentBean;
import com.quatavex.onlinekid.bean.LastLearnedBean;
import com.quatavex.onlinekid.uitil.GlideUitl;
import com.quatavex.onlinekid.uitil.SPUtil;

/**
 * Shows the rating the family gave a lesson's teacher: the three star bars and the comment. The
 * lesson arrives as a LastLearnedBean under the "bean" extra.
 */
public class MyEvaluationActivity extends BaseNetActivity {
    RatingBar rbStarPower;
    RatingBar rbCoursewareContent;
    RatingBar rbNetworkQuality;
    TextView tvContent;
    TextView tvCommentTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra must be present, since the bean and its teacher_info and course_info are used
        // without null checks below.
        LastLearnedBean bean = (LastLearnedBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_evaluation);
        ((TextView) findViewById(R.id.tv_teacher_name)).setText(bean.getTeacher_info().getTeacher_name());
        ((TextView) findViewById(R.id.tv_teacher_title)).setText(bean.getCourse_info().getCourse_name() + " "
                + bean.getCourse_info().getLevel_name() + " "
                + bean.getCourse_info().getUnit_name() + " "
                + bean.getCourse_info().getLesson_name());
        GlideUitl.setTeacherPhoto(findViewById(R.id.iv_photo), bean.getTeacher_info().getTeacher_head_image());
        ((TextView) findViewById(R.id.tv_course_name)).setText(bean.getCourse_info().getLesson_title());
        ((TextView) findViewById(R.id.tv_time)).setText(bean.getStart_time());
        rbStarPower = findViewById(R.id.rb_star_power);
        rbCoursewareContent = findViewById(R.id.rb_courseware_content);
        rbNetworkQuality = findViewById(R.id.rb_network_quality);
        tvContent = findViewById(R.id.tv_content);
        tvCommentTime = findViewById(R.id.tv_comment_time);
        showDialog();
        // Pairs the stored student id from SPUtil.getStudentsId with the record id of the lesson
        // that was passed in.
        mPresenter.common(token, new GetMyCommentBean(SPUtil.getStudentsId(context), bean.getStudent_lesson_record_id()), NETEnum.getStudentCommentTeacherContent);
    }

    @Override
    public void common(boolean success, Object data, String message, NETEnum netEnum) {
        // Hidden for every reply, before the type check, since this screen sends only one request.
        hideDialog();
        if (netEnum == NETEnum.getStudentCommentTeacherContent) {
            if (success) {
                // getMy_comment is read without a null check, so a successful reply must include
                // the comment.
                GetStudentCommentBean.MyCommentBean comment = ((GetStudentCommentBean) data).getMy_comment();
                // Satisfaction goes to the first bar, and the two other scores go to the
                // courseware and network bars in that order, passed to setRating as they come.
                rbStarPower.setRating(comment.getSatisfaction());
                rbCoursewareContent.setRating(comment.getOther_satisfaction_1());
                rbNetworkQuality.setRating(comment.getOther_satisfaction_2());
                tvContent.setText(comment.getComment_content());
                tvCommentTime.setText(comment.getComment_time());
            } else {
                toast(message);
            }
        }
    }
}
