/*
 * RecyclerView adapter that shows each IdValueBean's value in an item_text_40 row and tracks one
 * selected index. Binding colors each row from selectedPosition. A row click stores that row's
 * index, calls the optional listener, then redraws every row so the old highlight clears.
 */
package com.quatavex.onlinekid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.OnItemClickListener;
import com.quatavex.onlinekid.bean.TeacherSearchBean;

import java.util.List;

/**
 * Single-choice list of IdValueBean values. The row whose index equals selectedPosition is drawn
 * orange and all other rows use the common text color.
 */
public class TextAdapter extends RecyclerView.Adapter {
    Context context;
    List<TeacherSearchBean.IdValueBean> list;
    /**
     * Starts at 0, so the first row is highlighted before any click; an index outside the list
     * highlights nothing.
     */
    int selectedPosition = 0;

    public TextAdapter(Context context, List<TeacherSearchBean.IdValueBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Optional; when it is null, clicks still change the selection.
     */
    OnItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_40, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextViewHolder viewHolder = (TextViewHolder) holder;
        viewHolder.tvText.setText(list.get(position).getValue());
        if (selectedPosition == position) {
            viewHolder.tvText.setTextColor(context.getResources().getColor(R.color.color_orange_bg));
        } else {
            viewHolder.tvText.setTextColor(context.getResources().getColor(R.color.color_text_common));
        }
        // The click handler captures the position given to this bind; notifyDataSetChanged rebinds
        // every row, which refreshes it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedPosition is updated before the listener runs, so a listener that calls
                // getSelectedPosition() sees the new index.
                selectedPosition = position;
                if (listener != null) {
                    listener.OnClickItem(position);
                }
                // Rebinding all rows is what moves the orange color from the previous row to the
                // clicked one.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list is read directly, so changes to it show only after the next notify call.
        return list.size();
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;

        TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index; rows pick up the new color when they are next bound.
        this.selectedPosition = selectedPosition;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
