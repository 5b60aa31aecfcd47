/*
 * Binds each HomeworkProDataBean of the given list to a row, and passes play and delete taps to
 * one OnItemBtnClickListener with the row position and bean. Playback itself runs elsewhere: the
 * owner calls setPlayingPosition when a row starts or stops and setProgress while it plays, and
 * the adapter only mirrors that in the selected play icon and the progress bar. The list is held
 * by reference, so the owner must call a notify method after changing it.
 */
package com.quatavex.onlinekid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.bean.HomeworkFeedbackBean;

import java.util.List;

/**
 * The teacher's voice feedback and the family's voice messages of a lesson. The play button
 * reports type 1, the delete button (only on the family's messages, homework_record_type 2)
 * type 2. The playing row shows its progress.
 */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.MyViewHolder> {
    Context context;
    List<HomeworkFeedbackBean.HomeworkProDataBean> list;
    OnItemBtnClickListener listener;
    /**
     * The playing row, -1 when none.
     */
    int playingPosition = -1;
    /**
     * Progress of the playing row in percent.
     */
    int progress = 0;

    public FeedbackAdapter(Context context, List<HomeworkFeedbackBean.HomeworkProDataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnItemBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Resets progress to 0 and redraws every row, since both the old and the new playing row
     * change. Passing -1 shows no row as playing.
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        this.progress = 0;
        notifyDataSetChanged();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Only the playing row is redrawn. With no row playing (-1) or a position past the list's
        // end, the value is stored but nothing is redrawn.
        if (playingPosition >= 0 && playingPosition < list.size()) {
            notifyItemChanged(playingPosition);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final HomeworkFeedbackBean.HomeworkProDataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getTime());
        holder.tvCreatedAt.setText(bean.getCreated_at());
        // Rows that are not playing get selected false and progress 0. Holders are recycled, so
        // without this they could keep another row's state.
        holder.ivPlay.setSelected(position == playingPosition);
        holder.pbPlay.setProgress(position == playingPosition ? progress : 0);
        holder.tvDelete.setVisibility(bean.getHomework_record_type() == 2 ? View.VISIBLE : View.GONE);
        // The position here is the one at bind time, so after a list change a notify that rebinds
        // the rows is needed for taps to report current positions.
        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setListener is called are ignored.
                if (listener != null) {
                    listener.OnClickItem(position, 1, bean);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.OnClickItem(position, 2, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPlay;
        TextView tvTitle;
        TextView tvTime;
        ProgressBar pbPlay;
        TextView tvCreatedAt;
        TextView tvDelete;

        MyViewHolder(View view) {
            super(view);
            ivPlay = view.findViewById(R.id.iv_play);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            pbPlay = view.findViewById(R.id.pb_play);
            tvCreatedAt = view.findViewById(R.id.tv_created_at);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
