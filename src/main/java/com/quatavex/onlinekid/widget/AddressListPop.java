/*
 * A popup list over a region list the caller owns. The adapter reads that same list on every draw,
 * so the caller changes its contents and calls notifyDataSetChanged to redraw. A tap passes the
 * row position to the listener and leaves the popup open. Names appear in Chinese when
 * MyApplication.language is 1, otherwise in English.
 */
package com.quatavex.onlinekid.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatavex.onlinekid.MyApplication;
import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.OnItemClickListener;
import com.quatavex.onlinekid.bean.AddressBean;

import java.util.List;

/**
 * A list of countries, provinces or cities. It shows the caller's own list, so the caller refills
 * it and calls notifyDataSetChanged; a tap reports the position (the caller dismisses).
 */
public class AddressListPop extends PopupWindow {
    private final Context context;
    /**
     * The list is held by reference, not copied; replacing the caller's list object with a new one
     * would not reach the popup.
     */
    private final List<AddressBean> list;
    private OnItemClickListener listener;
    private final AddressAdapter adapter = new AddressAdapter();

    public AddressListPop(Context context, List<AddressBean> list) {
        super(context);
        this.context = context;
        this.list = list;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_address_list, null);
        ListView lvAddress = view.findViewById(R.id.lv_address);
        lvAddress.setAdapter(adapter);
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Taps that come before setItemClickListener is called are ignored.
                if (listener != null) {
                    listener.OnClickItem(position);
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height comes from a fixed dimension, so long lists scroll inside it.
        setHeight(context.getResources().getDimensionPixelSize(R.dimen.pop_list_height));
        // A transparent background together with outside touch lets a tap outside the popup close
        // it.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    private class AddressAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are; only the text is set again.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_text_40, parent, false);
            }
            AddressBean bean = list.get(position);
            ((TextView) convertView.findViewById(R.id.tv_text)).setText(MyApplication.language == 1 ? bean.getChinese_name() : bean.getEnglish_name());
            return convertView;
        }
    }
}
