/*
 * Shows a list of TeacherDataBean entries in a RecyclerView, one item_teacher row each. Each row
 * shows the photo, name, age and years, satisfaction score and stars, and flags for followed and
 * booked. Taps are passed to an OnItemBtnClickListener given via setListener, with the row
 * position and code 1 for subscribe or code 2 for details. Code 2 is sent by both the details
 * button and the whole row. The handlers use the listener directly, so setListener has to be
 * called before any row can be tapped.
 */
package com.quatavex.onlinekid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.bean.TeacherListBean;
import com.quatavex.onlinekid.uitil.GlideUitl;

import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter {

    Context context;
    List<TeacherListBean.TeacherDataBean> list;
    /**
     * Required before the first tap. See the click handlers below.
     */
    OnItemBtnClickListener listener;

    public TeacherAdapter(Context context, List<TeacherListBean.TeacherDataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        TeacherListBean.TeacherDataBean bean = list.get(position);
        // The bean's teacher_info must be present, since it is read without a check.
        GlideUitl.setTeacherPhoto(myViewHolder.ivPhoto, bean.getTeacher_info().getTeacher_head_image());
        myViewHolder.tvTeacherName.setText(bean.getTeacher_info().getTeacher_name());
        // Age and years are joined by a single space.
        myViewHolder.tvAgoAndYears.setText(bean.getAge() + " " + bean.getTeacher_years());
        // A failure while writing the score or the rating is printed and skipped. Any view not yet
        // set keeps what it showed before, which may come from a recycled row.
        try {
            myViewHolder.tvStar.setText(bean.getSatisfaction() + context.getString(R.string.fen));
            myViewHolder.rbStar.setRating(bean.getSatisfaction());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each flag is compared with 1. Any other value hides its label with GONE, collapsing its
        // space.
        if (bean.getIs_follow()==1){
            myViewHolder.tvFocusOn.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.tvFocusOn.setVisibility(View.GONE);
        }
        if (bean.getIs_appointment()==1){
            myViewHolder.tvHaveTeaching.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.tvHaveTeaching.setVisibility(View.GONE);
        }
        // Handlers are replaced on each bind and keep the position they were bound with.
        myViewHolder.tvSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClickItem(position, 1, null);
            }
        });
        myViewHolder.tvLookDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClickItem(position, 2, null);
            }
        });
        // Tapping elsewhere on the row behaves like the details button (code 2).
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClickItem(position, 2, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are filled by ButterKnife in the constructor and must match the ids in item_teacher.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_ago_and_years)
        TextView tvAgoAndYears;
        @BindView(R.id.rb_star)
        RatingBar rbStar;
        @BindView(R.id.tv_star)
        TextView tvStar;
        @BindView(R.id.tv_focus_on)
        TextView tvFocusOn;
        @BindView(R.id.tv_have_teaching)
        TextView tvHaveTeaching;
        @BindView(R.id.tv_subscribe)
        TextView tvSubscribe;
        @BindView(R.id.tv_look_details)
        TextView tvLookDetails;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener. The handlers read this field at tap time.
     */
    public void setListener(OnItemBtnClickListener listener) {
        this.listener = listener;
    }
}
