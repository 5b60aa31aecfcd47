/*
 * Displays a read-only list of comments on a teacher in a RecyclerView, one item_comment row per
 * CommentDataBean. Each row shows the student's photo, the phone number after it passes through
 * DisplayUtil.encodeTel, the comment's time and text, and the course's start time and full name.
 * No click handling is attached. The list is kept by reference, so the caller must notify the
 * adapter after changing it.
 */
package com.quatavex.onlinekid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.bean.TeacherCommentBean;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.GlideUitl;

import java.util.List;

public class TeacherCommentAdapter extends RecyclerView.Adapter {
    Context context;
    List<TeacherCommentBean.CommentDataBean> list;

    public TeacherCommentAdapter(Context context, List<TeacherCommentBean.CommentDataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        TeacherCommentBean.CommentDataBean bean = list.get(position);
        // student_info and course_info are read without null checks, so every bean must carry
        // both.
        GlideUitl.setPhoto(context, myViewHolder.ivPhoto, bean.getStudent_info().getStudent_head_image());
        myViewHolder.tvTel.setText(DisplayUtil.encodeTel(bean.getStudent_info().getTelephone()));
        myViewHolder.tvTime.setText(bean.getComment_time());
        myViewHolder.tvContent.setText(bean.getComment_content());
        // The course-time label string is prefixed directly, with no separator added.
        myViewHolder.tvCourseTime.setText(context.getString(R.string.course_time) + bean.getStart_time());
        // Course name, level, unit, lesson and lesson title are joined with single spaces, and the
        // result ends with a trailing space.
        myViewHolder.tvCourseName.setText(bean.getCourse_info().getCourse_name() + " " + bean.getCourse_info().getLevel_name() + " " +
                bean.getCourse_info().getUnit_name() + " " + bean.getCourse_info().getLesson_name() + " " + bean.getCourse_info().getLesson_title() + " ");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are filled by ButterKnife in the constructor and must match the ids in item_comment.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_tel)
        TextView tvTel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_course_time)
        TextView tvCourseTime;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
