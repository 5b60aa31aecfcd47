/*
 * Feeds a RecyclerView with one row per SubscribeCourseBean, filling in teacher, course and
 * start-time text and working out a countdown from the start time and the device clock at bind
 * time. Rows are inflated from item_subscribe and wrapped in MyViewHolder, which ButterKnife
 * binds. Three controls per row forward taps to an OnItemBtnClickListener set through setListener,
 * identifying the row by its bound position and the control by a code of 1, 2 or 3. Taps are
 * ignored while no listener is set. The list is held by reference, so the caller owns it and must
 * notify the adapter after changing it.
 */
package com.quatavex.onlinekid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.bean.SubscribeCourseBean;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.GlideUitl;

import java.util.List;

public class SubscribeAdapter extends RecyclerView.Adapter {
    Context context;
    List<SubscribeCourseBean> list;
    /**
     * Optional. It may stay null, in which case the click handlers below do nothing.
     */
    OnItemBtnClickListener listener;

    public SubscribeAdapter(Context context, List<SubscribeCourseBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_subscribe, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The bean's teacher_info and course_info are read without null checks, so each bean must
        // carry both.
        SubscribeCourseBean bean = list.get(position);
        myViewHolder.tvTeacherName.setText(bean.getTeacher_info().getTeacher_name());
        GlideUitl.setPhoto(context, myViewHolder.ivPhoto,bean.getTeacher_info().getTeacher_head_image());
        myViewHolder.tvTitle.setText("[" + bean.getCourse_info().getCourse_name() + "]");
        myViewHolder.tvCourseNameEn.setText(bean.getCourse_info().getLevel_name() + " " + bean.getCourse_info().getUnit_name() + " " + bean.getCourse_info().getLesson_name());
        myViewHolder.tvCourseNameZh.setText(bean.getCourse_info().getLesson_title() + " [" + bean.getLesson_type_title() + "]");
        myViewHolder.tvTime.setText(bean.getStart_time());
        // Milliseconds until the start time, parsed from the "yyyy-MM-dd HH:mm:ss" form, and
        // negative once the start has passed. It is computed once per bind, so the row's text only
        // changes when the row is bound again.
        long time = DisplayUtil.getStringToDate(bean.getStart_time(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
        // The three arguments are the whole difference expressed in days, hours and minutes, each
        // by integer division. For 90,000,000 ms they are 1, 25 and 1500.
        String text = context.getString(R.string.countdown, ""+time / (1000 * 60 * 60 * 24), ""+time / (1000 * 60 * 60), ""+time / (1000 * 60));
        myViewHolder.tvCountdown.setText(text);
        // Within the last 15 minutes (0 < time <= 900,000 ms) the countdown is shown and the enter
        // button is tinted orange.
        if (time <= 15 * 60 * 1000 && time > 0) {
            myViewHolder.tvCountdown.setVisibility(View.VISIBLE);
            myViewHolder.tvIn.setTextColor(context.getResources().getColor(R.color.color_orange_bg));
        } else if (time < 0) {
            myViewHolder.tvCountdown.setText(R.string.class_started);
            myViewHolder.tvCountdown.setVisibility(View.VISIBLE);
            myViewHolder.tvIn.setTextColor(context.getResources().getColor(R.color.color_orange_bg));
        } else {
            // INVISIBLE rather than GONE keeps the countdown's space in the layout.
            myViewHolder.tvCountdown.setVisibility(View.INVISIBLE);
            myViewHolder.tvIn.setTextColor(context.getResources().getColor(R.color.color_text_common));
        }
        // The same button reads as feedback when the room can be entered (flag 1) and as cancel
        // otherwise. It reports code 2 in both cases, so the listener must tell them apart itself.
        if (bean.getCan_enter_room()==1) {
            myViewHolder.tvDown.setText(R.string.classroom_feedback);
        } else {
            myViewHolder.tvDown.setText(R.string.cancel_course);
        }
        // Listeners are set anew on every bind, replacing those from the row's previous position,
        // and each keeps the position it was bound with.
        myViewHolder.tvIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // Code 1 is the tvIn button. The third argument is always null here.
                    listener.OnClickItem(position,1,null);
                }
            }
        });
        myViewHolder.tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.OnClickItem(position,2,null);
                }
            }
        });
        myViewHolder.llLookCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // Code 3 is the look-course row.
                    listener.OnClickItem(position,3,null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor and must match the ids in
     * item_subscribe.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_countdown)
        TextView tvCountdown;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.line)
        View line;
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
        @BindView(R.id.tv_in)
        TextView tvIn;
        @BindView(R.id.tv_down)
        TextView tvDown;
        @BindView(R.id.ll_bt)
        LinearLayout llBt;
        @BindView(R.id.cl_last)
        ConstraintLayout clLast;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Can be called at any time. A listener set after binding is still used, because the click
     * handlers read the field when tapped.
     */
    public  void setListener(OnItemBtnClickListener listener){
        this.listener=listener;
    }
}
