/*
 * Renders a list of ChatBean messages as ListView rows, reusing each inflated row through a
 * ViewHolder kept in the view's tag. Every row shows the message, its timestamp as "MM-dd
 * HH:mm:ss", the username and an avatar chosen by role. getCount reads the list's size directly,
 * so rows follow whatever the shared list holds when the view refreshes.
 */
package com.quatavex.onlinekid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberio.bean.ChatBean;
import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.uitil.DisplayUtil;

import java.util.List;

public class ChatAdapter extends BaseAdapter {
    Context context;
    List<ChatBean> list;

    public ChatAdapter(Context context, List<ChatBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its four views are looked up only when no recycled view is passed
        // in; later calls get the holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.chat_item, null);
            holder = new ViewHolder();
            holder.username = view.findViewById(R.id.username);
            holder.info = view.findViewById(R.id.info);
            holder.time = view.findViewById(R.id.time);
            holder.userImage = view.findViewById(R.id.chat_user_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ChatBean chatBean = list.get(position);
        holder.info.setText(chatBean.getMessage());
        holder.time.setText(DisplayUtil.getDateToString(chatBean.getTimestamp(), "MM-dd HH:mm:ss"));
        // Role 1 gets the teacher avatar and role 4 the assistant avatar; any other role gets a
        // student avatar, picked by isMyself between the user's own image and the other-student
        // image.
        if (chatBean.getRole() == 1) {
            holder.username.setText("" + chatBean.getUsername());
            holder.userImage.setBackgroundResource(R.drawable.chat_teacher);
        } else if (chatBean.getRole() == 4) {
            holder.username.setText("" + chatBean.getUsername());
            holder.userImage.setBackgroundResource(R.drawable.chat_assteacher);
        } else {
            holder.username.setText("" + chatBean.getUsername());
            if (chatBean.isMyself()) {
                holder.userImage.setBackgroundResource(R.drawable.chat_student);
            } else {
                holder.userImage.setBackgroundResource(R.drawable.chat_other_student);
            }

        }
        return view;
    }

    static class ViewHolder {
        TextView username;
        TextView info;
        TextView time;
        ImageView userImage;
    }

}
