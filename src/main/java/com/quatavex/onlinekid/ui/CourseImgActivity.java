/*
 * Loads a lesson's courseware images and shows them one under another in a RecyclerView. The
 * request goes out as soon as the view is built, keyed by the "course_lesson_id" extra. The reply
 * in common replaces the contents of the list that the adapter reads and then tells the adapter to
 * redraw.
 */
package com.quatavex.onlinekid.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.bean.GetImgBean;
import com.quatavex.onlinekid.uitil.GlideUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a lesson's courseware as a list of images, for lessons whose courseware is not a PDF. The
 * lesson comes as the "course_lesson_id" extra.
 */
public class CourseImgActivity extends BaseNetActivity {
    /**
     * The same list object is handed to ImgAdapter, so filling it in place in common is how new
     * images reach the adapter. Assigning a new list to this field would leave the adapter with
     * the old one.
     */
    List<String> list = new ArrayList<>();
    ImgAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_img;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView rvImg = findViewById(R.id.rv_img);
        rvImg.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImgAdapter(this, list);
        rvImg.setAdapter(adapter);
        showDialog();
        mPresenter.common(token, new GetImgBean(getIntent().getStringExtra("course_lesson_id")), NETEnum.getCoursewareImageList);
    }

    @Override
    public void common(boolean success, Object data, String message, NETEnum netEnum) {
        // The dialog is hidden for any reply, before the request type is checked.
        hideDialog();
        if (netEnum == NETEnum.getCoursewareImageList) {
            if (success) {
                list.clear();
                // The reply data is cast, unchecked, to a list of strings, one image address per
                // row.
                list.addAll((List<String>) data);
                adapter.notifyDataSetChanged();
            } else {
                toast(message);
            }
        }
    }

    static class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.Holder> {
        Context context;
        List<String> list;

        ImgAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_course_img, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Each row loads the string at its position through GlideUitl.normalPhoto. The row
            // count is just the list size, so an empty reply shows no rows.
            GlideUitl.normalPhoto(context, holder.ivImg, list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            ImageView ivImg;

            Holder(View view) {
                super(view);
                ivImg = view.findViewById(R.id.iv_img);
            }
        }
    }
}
