/*
 * Shows the lesson and teacher from the LastLearnedBean passed in the intent under "bean", lets
 * the student rate the lesson on three RatingBars and write a comment, and sends the result as a
 * SaveStudentCommentBean. initView fills the header and asks the server for comment settings. A
 * successful commentTeacher reply stores the labels the server gives for each star level and sets
 * every bar to 5. Each bar change goes through onRatingChanged to setRating, which writes the
 * matching label into the TextView next to that bar. Pressing tv_evaluation sends the comment, and
 * a successful saveStudentComment reply closes the screen.
 */
package com.quatavex.onlinekid.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.bean.CommentTeacherBean;
import com.quatavex.onlinekid.bean.GetCommentTeacherBean;
import com.quatavex.onlinekid.bean.LastLearnedBean;
import com.quatavex.onlinekid.bean.SaveStudentCommentBean;
import com.quatavex.onlinekid.uitil.GlideUitl;
import com.quatavex.onlinekid.uitil.LogUtil;
import com.quatavex.onlinekid.uitil.SPUtil;

public class EvaluationTeacherActivity extends BaseNetActivity implements RatingBar.OnRatingBarChangeListener {
    /**
     * Read from the intent in initView. onViewClicked reads the record and teacher ids from it, so
     * initView must have run before a submit.
     */
    LastLearnedBean bean;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tool)
    TextView tvTool;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rb_star_power)
    RatingBar rbStarPower;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.et_evaluation)
    EditText etEvaluation;
    @BindView(R.id.rb_courseware_content)
    RatingBar rbCoursewareContent;
    @BindView(R.id.tv_courseware_content)
    TextView tvCoursewareContent;
    @BindView(R.id.rb_network_quality)
    RatingBar rbNetworkQuality;
    @BindView(R.id.tv_network_quality)
    TextView tvNetworkQuality;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.tv_teacher_title)
    TextView tvTeacherTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    /**
     * One instance is reused for every submit, and onViewClicked overwrites each of its fields
     * before sending.
     */
    SaveStudentCommentBean commentBean = new SaveStudentCommentBean();
    /**
     * Null until a successful commentTeacher reply arrives. While it is null, setRating shows only
     * the built-in string resources.
     */
    CommentTeacherBean commentTeacherBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_teacher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.evaluation_teacher);
        bean = getBean();

        tvTeacherName.setText(bean.getTeacher_info().getTeacher_name());
        // Joins the course, level, unit and lesson names with single spaces.
        tvTeacherTitle.setText(bean.getCourse_info().getCourse_name()+" "+
                bean.getCourse_info().getLevel_name()+" "
                + bean.getCourse_info().getUnit_name() + " "
                + bean.getCourse_info().getLesson_name());
        GlideUitl.setTeacherPhoto(ivPhoto,bean.getTeacher_info().getTeacher_head_image());
        tvCourseName.setText(bean.getCourse_info().getLesson_title());
        tvTime.setText(bean.getStart_time());
        // One listener serves all three bars, and onRatingChanged tells them apart by view id.
        rbCoursewareContent.setOnRatingBarChangeListener(this);
        rbNetworkQuality.setOnRatingBarChangeListener(this);
        rbStarPower.setOnRatingBarChangeListener(this);
        // common hides this dialog when the commentTeacher reply arrives, whether it succeeded or
        // not.
        showDialog();
        // The request is keyed by the stored student id and the lesson's course_lesson_id.
        mPresenter.common(token,new GetCommentTeacherBean(SPUtil.getStudentsId(context),getBean().getCourse_lesson_id()), NETEnum.commentTeacher);
    }

    @OnClick(R.id.tv_evaluation)
    public void onViewClicked() {
        commentBean.setStudent_info_id(SPUtil.getStudentsId(context));
        commentBean.setComment_content(etEvaluation.getText().toString());
        commentBean.setStudent_lesson_record_id(bean.getStudent_lesson_record_id());
        commentBean.setTeacher_info_id(bean.getTeacher_info().getTeacher_info_id());
        // The cast truncates, so a bar at 4.5 stars is sent as 4.
        commentBean.setSatisfaction((int) rbStarPower.getRating());
        commentBean.setOther_satisfaction_1((int) rbCoursewareContent.getRating());
        commentBean.setOther_satisfaction_2((int) rbNetworkQuality.getRating());
        mPresenter.common(token,commentBean, NETEnum.saveStudentComment);
        showDialog();

    }

    private LastLearnedBean getBean(){
        return (LastLearnedBean) getIntent().getSerializableExtra("bean");
    }
    @Override
    public void common(boolean success, Object o, String msg, NETEnum netEnum) {
        hideDialog();
        switch (netEnum) {
            // The message is always shown, and only success closes the screen. A failed submit
            // keeps the ratings and the text for another try.
            case saveStudentComment:
                toast(msg);
                if (success) {
                    finish();
                }
                break;
            case commentTeacher:
                if (success){
                    // Stored before the labels are set, so the setRating calls below pick up the
                    // server's A1 to A5 texts instead of the string resources.
                    commentTeacherBean = (CommentTeacherBean) o;
                    // Every bar starts at full stars once the settings arrive. The three labels
                    // are then set directly as well.
                    rbStarPower.setRating(5);
                    rbNetworkQuality.setRating(5);
                    rbCoursewareContent.setRating(5);

                    setRating(tvPower,5);
                    setRating(tvCoursewareContent,5);
                    setRating(tvNetworkQuality,5);
                }
                break;

        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
        // Ids from any other RatingBar are ignored.
        switch (ratingBar.getId()) {
            case R.id.rb_courseware_content:
                setRating(tvCoursewareContent,rating);
                break;
            case R.id.rb_network_quality:
                setRating(tvNetworkQuality,rating);
                break;
            case R.id.rb_star_power:
                setRating(tvPower,rating);
                break;
        }
    }

    /**
     * Maps a rating to one of five bands using strict thresholds: above 4 gives A5 or very_good,
     * above 3 gives A4 or good, above 2 gives A3 or common, above 1 gives A2 or bad, and anything
     * else gives A1 or very_bad. For example, exactly 4.0 fails rating > 4 and lands in the good
     * band. The string resource is set first and is replaced by the server text only when
     * commentTeacherBean and its meaning are both non-null.
     */
    private void setRating(TextView view,float rating){
        LogUtil.e("this",rating+"");
        if (rating > 4) {
            view.setText(R.string.very_good);
            if (commentTeacherBean!=null&&commentTeacherBean.getMeaning()!=null){
                view.setText(commentTeacherBean.getMeaning().getA5());
            }
        } else if (rating > 3) {
            view.setText(R.string.good);
            if (commentTeacherBean!=null&&commentTeacherBean.getMeaning()!=null){
                view.setText(commentTeacherBean.getMeaning().getA4());
            }
        } else if (rating > 2) {
            view.setText(R.string.common);
            if (commentTeacherBean!=null&&commentTeacherBean.getMeaning()!=null){
                view.setText(commentTeacherBean.getMeaning().getA3());
            }
        }else if (rating > 1) {
            view.setText(R.string.bad);
            if (commentTeacherBean!=null&&commentTeacherBean.getMeaning()!=null){
                view.setText(commentTeacherBean.getMeaning().getA2());
            }
        }else {
            view.setText(R.string.very_bad);
            if (commentTeacherBean!=null&&commentTeacherBean.getMeaning()!=null){
                view.setText(commentTeacherBean.getMeaning().getA1());
            }
        }
    }
}
