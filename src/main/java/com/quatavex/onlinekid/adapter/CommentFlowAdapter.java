/*
 * Turns each teacher label bean into an orange rounded tag with white text for a FlowLayout. The
 * text follows the app-wide language setting.
 */
package com.quatavex.onlinekid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quatavex.onlinekid.MyApplication;
import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.bean.TeacherDetailsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class CommentFlowAdapter extends TagAdapter<TeacherDetailsBean.LabelFiveBean> {
    Context context;

    public CommentFlowAdapter(Context context, List<TeacherDetailsBean.LabelFiveBean> list) {
        // The list goes to TagAdapter, which supplies the count and the bean passed into getView
        // for each position.
        super(list);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, TeacherDetailsBean.LabelFiveBean labelFiveBean) {
        // A fresh TextView is inflated for every tag. Using attach false lets the FlowLayout add
        // it itself.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_flow, parent, false);
        tv.setBackgroundResource(R.drawable.rounded_orange_4dp);
        tv.setTextColor(Color.WHITE);
        // language == 1 shows label_value; any other value shows english_label_value.
        tv.setText(MyApplication.language == 1 ? labelFiveBean.getLabel_value() : labelFiveBean.getEnglish_label_value());
        return tv;
    }


}
