/*
 * Flattens a letter-keyed map of area codes into one list for a ListView. setCodeBean sorts the
 * groups and fills three parallel lists row by row, and the adapter draws from them. A tap looks
 * the row up in the same lists to report its group, its place in the group and its entry. The list
 * stays empty until setCodeBean is called.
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
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.bean.AllPhoneCodeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The area codes grouped by letter, the letters in order. A tap reports
 * (group index, index in the group, the AllPhoneCodeBean.ListBean) and closes the pop.
 */
public class AllPhoneCodePop extends PopupWindow {
    private final Context context;
    private OnItemBtnClickListener listener;
    /**
     * One row per entry: {group index, index in the group}, with the entries and group letters
     * beside.
     */
    private final List<int[]> positions = new ArrayList<>();
    private final List<AllPhoneCodeBean.ListBean> items = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();
    private final CodeAdapter adapter = new CodeAdapter();

    public AllPhoneCodePop(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_phone_code, null);
        ListView lvCode = view.findViewById(R.id.lv_code);
        lvCode.setAdapter(adapter);
        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The popup closes before the listener runs, and it closes even when no listener
                // is set.
                dismiss();
                if (listener != null) {
                    listener.OnClickItem(positions.get(position)[0], positions.get(position)[1], items.get(position));
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(context.getResources().getDimensionPixelSize(R.dimen.pop_list_height));
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setCodeBean(AllPhoneCodeBean codeBean) {
        // Each call replaces the earlier contents rather than adding to them.
        positions.clear();
        items.clear();
        letters.clear();
        int group = 0;
        // The TreeMap copy orders the groups by key in String order, and a null key in the map
        // would throw here. For example, {"B":[x,y],"A":[z]} gives the rows z (0,0,"A"), x
        // (1,0,"B") and y (1,1,"B").
        for (Map.Entry<String, List<AllPhoneCodeBean.ListBean>> entry : new TreeMap<>(codeBean.getMap()).entrySet()) {
            for (int i = 0; i < entry.getValue().size(); i++) {
                positions.add(new int[]{group, i});
                items.add(entry.getValue().get(i));
                letters.add(entry.getKey());
            }
            group++;
        }
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnItemBtnClickListener listener) {
        this.listener = listener;
    }

    private class CodeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are row positions, the same index used by positions and items.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_phone_code, parent, false);
            }
            // The name's language follows MyApplication.language, with 1 meaning Chinese, and the
            // code is shown with a leading "+".
            AllPhoneCodeBean.ListBean item = items.get(position);
            TextView tvLetter = convertView.findViewById(R.id.tv_letter);
            // The letter heads the first entry of its group.
            tvLetter.setVisibility(positions.get(position)[1] == 0 ? View.VISIBLE : View.GONE);
            // The letter is set on every row but is visible only where the index in the group is
            // 0, so recycled rows still hide it correctly.
            tvLetter.setText(letters.get(position));
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(MyApplication.language == 1 ? item.getChinese_name() : item.getEnglish_name());
            ((TextView) convertView.findViewById(R.id.tv_code)).setText("+" + item.getArea_phone_number());
            return convertView;
        }
    }
}
