/*
 * Binds a list of time slots to grid cells. Each cell shows the slot's time range and name, and
 * gets one of three backgrounds from its type. A tap reports the cell's position to the listener
 * given through setListener. The adapter keeps the list reference it was given and reads it on
 * every bind and count, so changes made to that list show after a notify call.
 */
package com.quatavex.onlinekid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.OnItemClickListener;
import com.quatavex.onlinekid.bean.ScheduleBean;

import java.util.List;

/**
 * A day's time slots as grid cells: the time and the slot's state, coloured by type (4 free, 1
 * booked by this child, others taken or closed).
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.MyViewHolder> {
    /**
     * Used only to get a LayoutInflater when a new cell is created.
     */
    Context context;
    List<ScheduleBean> list;
    /**
     * May stay null; taps are then ignored rather than failing.
     */
    OnItemClickListener listener;

    public ScheduleAdapter(Context context, List<ScheduleBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        ScheduleBean bean = list.get(position);
        holder.tvTime.setText(bean.getTime_scope());
        holder.tvName.setText(bean.getName());
        // Any type other than 4 or 1 falls to the taken background, including 0 or an unknown
        // value, so a new type needs its own branch here to look different.
        if (bean.getType() == 4) {
            holder.itemView.setBackgroundResource(R.drawable.schedule_free);
        } else if (bean.getType() == 1) {
            holder.itemView.setBackgroundResource(R.drawable.schedule_mine);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.schedule_taken);
        }
        // The listener is replaced on each bind because holders are recycled. It reports the
        // position captured at this bind, so it matches the list only while cells are rebound
        // after each change.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.OnClickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the two text views so that binding does no view lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvName;

        MyViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
