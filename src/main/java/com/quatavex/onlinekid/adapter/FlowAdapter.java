package com.quatavex.onlinekid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.bean.TeacherSearchBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Tag adapter for the teacher filter: one selectable tag per option, showing its value.
 */
public class FlowAdapter extends TagAdapter<TeacherSearchBean.IdValueBean> {
    Context context;

    public FlowAdapter(Context context, List<TeacherSearchBean.IdValueBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, TeacherSearchBean.IdValueBean bean) {
        // The tag's background and text colours follow its selected state.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_tag, parent, false);
        tv.setText(bean.getValue());
        return tv;
    }
}
