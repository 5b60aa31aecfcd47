/*
 * Popup that shows a booked lesson's course name, lesson title and start time, and closes on
 * either button. The lesson is passed in the constructor. The listener is set later with
 * setListener and may stay null, in which case the enter button only closes the popup.
 */
package com.quatavex.onlinekid.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.bean.SubscribeCourseBean;

/**
 * Tells that a booked lesson is about to start. The enter button closes the pop and calls the
 * listener with the lesson as the third argument; the close button only closes it.
 */
public class HaveClassRemindPop extends PopupWindow {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    SubscribeCourseBean bean;
    OnItemBtnClickListener listener;

    public HaveClassRemindPop(Context context, SubscribeCourseBean bean) {
        super(context);
        this.bean = bean;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_have_class_remind, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background, so only the inflated layout is seen.
        setBackgroundDrawable(new ColorDrawable(0));
        // Binding comes after setContentView and uses the inflated view, because the title and
        // time lines below need the fields filled.
        ButterKnife.bind(this, view);
        // Example: course "Math" and lesson "Unit 1" give the title "[Math] Unit 1".
        tvTitle.setText("[" + bean.getCourse_info().getCourse_name() + "] " + bean.getCourse_info().getLesson_title());
        tvTime.setText(bean.getStart_time());
    }

    public void setListener(OnItemBtnClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_close, R.id.tv_in})
    public void onViewClicked(View view) {
        // Both buttons dismiss first; the listener runs only after the popup is closed.
        dismiss();
        if (view.getId() == R.id.tv_in && listener != null) {
            listener.OnClickItem(0, 1, bean);
        }
    }
}
