/*
 * Lists the user's children from the details stored on the device and keeps that list in step with
 * later reads of those details. A row's edit button opens EditChildActivity with that child. A tap
 * elsewhere on the row sends changeChild and, on success, asks for getCustomerInfo, keeping one
 * dialog up across both requests. common does not touch the list; in this file only setData fills
 * it, fed by the stored details and by UserEvent.
 */
package com.quatavex.onlinekid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.adapter.ChildAdapter;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.bean.GetCustomerInfoBean;
import com.quatavex.onlinekid.bean.GetStudentBean;
import com.quatavex.onlinekid.bean.UserDetailsBean;
import com.quatavex.onlinekid.event.UserEvent;
import com.quatavex.onlinekid.uitil.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's children from the stored details. Tapping a row makes that child the default
 * (changeChild, then the details are read again); its edit button opens EditChildActivity.
 */
public class MyChildActivity extends BaseNetActivity {
    /**
     * Shared with ChildAdapter, so setData fills this list in place rather than replacing it.
     */
    List<UserDetailsBean.StudentsBean> list = new ArrayList<>();
    ChildAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_child;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_children);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvChild = findViewById(R.id.rv_child);
        rvChild.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChildAdapter(this, list);
        rvChild.setAdapter(adapter);
        adapter.setListener(new OnItemBtnClickListener() {
            @Override
            public void OnClickItem(int position, int type, Object str) {
                // type 1 is the edit button. Any other type is treated as a tap that picks this
                // child.
                if (type == 1) {
                    Intent intent = new Intent(MyChildActivity.this, EditChildActivity.class);
                    // StudentsBean is Serializable, which is what lets the whole child go into the
                    // extra.
                    intent.putExtra("bean", list.get(position));
                    startActivity(intent);
                } else {
                    showDialog();
                    // The dialog shown here stays up if changeChild succeeds, since common then
                    // goes straight on to getCustomerInfo.
                    mPresenter.common(token, new GetStudentBean(list.get(position).getStudent_info_id()), NETEnum.changeChild);
                }
            }
        });
        // Starts from the stored details, so the list shows before any request is made.
        setData(SPUtil.getUerDetails(context));
    }

    /**
     * Every fresh read of the details (here or after an edit) redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUserData(UserEvent userEvent) {
        setData(userEvent.getUserDetailsBean());
    }

    private void setData(UserDetailsBean userDetailsBean) {
        list.clear();
        // Null details and a null student list both end as an empty list, and the adapter is told
        // to redraw either way.
        if (userDetailsBean != null && userDetailsBean.getStudents() != null) {
            list.addAll(userDetailsBean.getStudents());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void common(boolean success, Object data, String msg, NETEnum netEnum) {
        switch (netEnum) {
            case changeChild:
                if (success) {
                    // The customer id comes from the stored login, so this step needs a saved
                    // UserBean.
                    mPresenter.common(token, new GetCustomerInfoBean(SPUtil.getUer(context).getCustomer_id()), NETEnum.getCustomerInfo);
                } else {
                    hideDialog();
                    toast(msg);
                }
                break;
            case getCustomerInfo:
                // A successful read needs no work here, because the list is redrawn only when a
                // UserEvent arrives.
                hideDialog();
                if (!success) {
                    toast(msg);
                }
                break;
        }
    }
}
