/*
 * A filter popup that lists courses in a RecyclerView through a TextAdapter that shares this
 * class's list. The constructor binds the views, wires the adapter's taps to dismiss the popup and
 * forward the row, and calls setList(null) so the "all courses" row is there from the start.
 */
package com.quatavex.onlinekid.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.adapter.TextAdapter;
import com.quatavex.onlinekid.base.OnItemClickListener;
import com.quatavex.onlinekid.bean.CompleteCourseBean;
import com.quatavex.onlinekid.bean.TeacherSearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Course filter list: row 0 is "all courses", row n is the n-th course of setList. A tap closes
 * the pop and reports the row to the listener.
 */
public class CourseTypePop extends PopupWindow {
    @BindView(R.id.rv_course_type)
    RecyclerView rvCourseType;
    Context context;
    List<TeacherSearchBean.IdValueBean> list = new ArrayList<>();
    TextAdapter adapter;
    OnItemClickListener listener;

    public CourseTypePop(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_course_type, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        // Binding must come before rvCourseType is used below.
        ButterKnife.bind(this, view);
        // The adapter holds this same list, so setList refills it in place and then notifies the
        // adapter.
        adapter = new TextAdapter(context, list);
        rvCourseType.setLayoutManager(new LinearLayoutManager(context));
        rvCourseType.setAdapter(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void OnClickItem(int position) {
                dismiss();
                if (listener != null) {
                    listener.OnClickItem(position);
                }
            }
        });
        setList(null);
    }

    public void setList(List<CompleteCourseBean.HaveCourseBean> courses) {
        list.clear();
        // Row 0 has an empty id and the first class-type string. With 3 courses there are 4 rows,
        // and a tap on row 2 reports 2, which is the second course.
        list.add(item("", context.getString(R.string.class_type_1)));
        // Null or empty courses leave only the "all" row.
        if (courses != null) {
            for (CompleteCourseBean.HaveCourseBean course : courses) {
                list.add(item(course.getCourse_id(), course.getCourse_name()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Wraps an id and a label in the bean type that the adapter's list holds.
     */
    private TeacherSearchBean.IdValueBean item(String id, String value) {
        TeacherSearchBean.IdValueBean bean = new TeacherSearchBean.IdValueBean();
        bean.setId(id);
        bean.setValue(value);
        return bean;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
