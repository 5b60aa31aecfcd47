/*
 * Lists student records as RecyclerView rows from item_child, showing photo, Chinese and English
 * name, age, gender and a default marker. The holder's fields are bound by ButterKnife.bind in its
 * constructor. Clicks go to an optional OnItemBtnClickListener with the row position and an action
 * code: 0 for the whole row, 1 for the edit text.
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
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.bean.UserDetailsBean;
import com.quatavex.onlinekid.uitil.GlideUitl;

import java.util.List;

public class ChildAdapter extends RecyclerView.Adapter {
    Context context;
    List<UserDetailsBean.StudentsBean> list;
    OnItemBtnClickListener listener;

    public ChildAdapter(Context context, List<UserDetailsBean.StudentsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach false gives the row the RecyclerView's layout
        // params while leaving the attaching to RecyclerView.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        GlideUitl.setPhoto(context, myViewHolder.ivPhoto, list.get(position).getStudent_head_image());
        myViewHolder.tvZhName.setText(list.get(position).getChinese_name());
        myViewHolder.tvEnName.setText(list.get(position).getEnglish_name());
        // Concatenating with "" turns the age into a String before setText.
        myViewHolder.tvAgo.setText(list.get(position).getAge() + "");
        myViewHolder.tvSex.setText(list.get(position).getGender());
        // An is_default of 1 shows the marker and any other value hides it. Both branches are
        // needed because holders are recycled, and a reused row would otherwise keep the previous
        // row's visibility.
        if (list.get(position).getIs_default() == 1) {
            myViewHolder.ivDef.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.ivDef.setVisibility(View.GONE);
        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets the adapter be used before or without setListener; clicks
                // are then ignored.
                if (listener != null) {
                    listener.OnClickItem(position, 0, null);
                }
            }
        });
        myViewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.OnClickItem(position, 1, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The click handlers read this field when they run, so a listener set after binding still
     * receives clicks.
     */
    public void setListener(OnItemBtnClickListener listener) {
        this.listener = listener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_zh_name)
        TextView tvZhName;
        @BindView(R.id.tv_en_name)
        TextView tvEnName;
        @BindView(R.id.tv_ago)
        TextView tvAgo;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.iv_def)
        ImageView ivDef;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
