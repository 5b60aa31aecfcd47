/*
 * Dialog that builds one text row per recording in onCreate and opens LiveActivity when a row is
 * tapped. The titles are copied into IdValueBean values, the item type TextAdapter takes. The
 * tapped position is sent as the index into the same recording list, so rows and recordings must
 * stay in the same order.
 */
package com.quatavex.onlinekid.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.adapter.TextAdapter;
import com.quatavex.onlinekid.base.OnItemClickListener;
import com.quatavex.onlinekid.bean.RecordListBean;
import com.quatavex.onlinekid.bean.TeacherSearchBean;
import com.quatavex.onlinekid.ui.LiveActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the recordings of a lesson by title. Picking one plays it in LiveActivity (type 1), which
 * goes on with the recordings after it.
 */
public class LiveDialog extends Dialog {
    @BindView(R.id.rv_live)
    RecyclerView rvLive;
    /**
     * The recordings to list. Its record list must be non-null by the time the dialog is shown,
     * because onCreate iterates it.
     */
    RecordListBean listBean;

    public LiveDialog(@NonNull Context context, RecordListBean listBean) {
        super(context);
        this.listBean = listBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live);
        ButterKnife.bind(this);
        List<TeacherSearchBean.IdValueBean> list = new ArrayList<>();
        // The loop keeps the record order, so row n shows recording n; an empty list gives a
        // dialog with no rows.
        for (RecordListBean.RecordlistBean record : listBean.getRecordlist()) {
            TeacherSearchBean.IdValueBean bean = new TeacherSearchBean.IdValueBean();
            bean.setValue(record.getRecordtitle());
            list.add(bean);
        }
        TextAdapter adapter = new TextAdapter(getContext(), list);
        // No row is marked before a pick.
        adapter.setSelectedPosition(-1);
        rvLive.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLive.setAdapter(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void OnClickItem(int position) {
                Intent intent = new Intent(getContext(), LiveActivity.class);
                // The whole listBean goes with the intent, so the activity receives every
                // recording, not only the tapped one.
                intent.putExtra("type", 1);
                intent.putExtra("listBean", listBean);
                intent.putExtra("index", position);
                getContext().startActivity(intent);
                dismiss();
            }
        });
    }
}
