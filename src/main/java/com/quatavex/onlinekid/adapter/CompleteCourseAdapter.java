/*
 * Shows learned lessons from LastLearnedBean items as RecyclerView rows with teacher, course,
 * lesson, status and start time. The homework and online-practice entries appear only when their
 * flags are 1. Each clickable part reports the row position and an action code to the listener: 1
 * look at course, 2 synchronised learning, 3 class practice, 4 playback, 5 evaluation. setListener
 * must run before any row is clicked, since the handlers call the listener directly.
 */
package com.quatavex.onlinekid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.bean.LastLearnedBean;

import java.util.List;

public class CompleteCourseAdapter extends RecyclerView.Adapter {
    Context context;
    List<LastLearnedBean> list;
    OnItemBtnClickListener listener;

    public CompleteCourseAdapter(Context context, List<LastLearnedBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_complete_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        LastLearnedBean bean = list.get(position);
        // Prefixes the teacher_1 string resource to the teacher's name.
        myViewHolder.tvTeacherName.setText(context.getString(R.string.teacher_1) + bean.getTeacher_info().getTeacher_name());
        myViewHolder.tvTitle.setText("[" + bean.getCourse_info().getCourse_name() + "]");
        // Joins level, unit and lesson names with single spaces, e.g. "L1", "U2", "Lesson 3" gives
        // "L1 U2 Lesson 3".
        myViewHolder.tvCourseNameEn.setText(bean.getCourse_info().getLevel_name() + " " + bean.getCourse_info().getUnit_name() + " " + bean.getCourse_info().getLesson_name());
        myViewHolder.tvCourseNameZh.setText(bean.getCourse_info().getLesson_title() + " [" + bean.getLesson_type_title() + "]");
        myViewHolder.tvStatus.setText(bean.getLearning_status());
        myViewHolder.tvTime.setText(bean.getStart_time());
        // Each bean must carry homework_info with both its nested homework objects, since these
        // chained getters are called unconditionally. A flag of 1 shows the entry and any other
        // value hides it, resetting the visibility of recycled rows.
        if (bean.getHomework_info().getHomework().getIs_has_homework() == 1) {
            myViewHolder.llSynLearning.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.llSynLearning.setVisibility(View.GONE);
        }
        if (bean.getHomework_info().getOnline_homework().getIs_online_homework() == 1) {
            myViewHolder.llClassPractice.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.llClassPractice.setVisibility(View.GONE);
        }
        // is_comment_teacher 1 means an evaluation already exists and the button reads
        // my_evaluation; any other value asks the user to evaluate the teacher.
        if (bean.getIs_comment_teacher()==1){
            myViewHolder.tvEvaluation.setText(R.string.my_evaluation);
        }else {
            myViewHolder.tvEvaluation.setText(R.string.evaluation_teacher);
        }
        // All five handlers are replaced on every bind, so a recycled holder reports the position
        // it was last bound to rather than an earlier row's.
        myViewHolder.tvEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClickItem(position, 5, null);
            }
        });
        myViewHolder.tvPlayback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClickItem(position, 4, null);
            }
        });
        myViewHolder.llClassPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClickItem(position, 3, null);
            }
        });
        myViewHolder.llSynLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClickItem(position, 2, null);
            }
        });
        myViewHolder.llLookCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClickItem(position, 1, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnItemBtnClickListener listener) {
        this.listener = listener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.rb_star)
        RatingBar rbStar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_course_name_en)
        TextView tvCourseNameEn;
        @BindView(R.id.tv_course_name_zh)
        TextView tvCourseNameZh;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_look_course)
        LinearLayout llLookCourse;
        @BindView(R.id.ll_syn_learning)
        LinearLayout llSynLearning;
        @BindView(R.id.ll_class_practice)
        LinearLayout llClassPractice;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_playback)
        TextView tvPlayback;
        @BindView(R.id.tv_evaluation)
        TextView tvEvaluation;
        @BindView(R.id.cl_last)
        ConstraintLayout clLast;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
