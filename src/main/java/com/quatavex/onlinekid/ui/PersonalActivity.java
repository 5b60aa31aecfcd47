/*
 * Shows the signed-in user's profile. On start it fills the text views from stored user details
 * read through SPUtil, and it fills them again whenever a UserEvent arrives on the main thread, so
 * the latest event replaces what was loaded. The back icon closes the screen and the tool text
 * opens EditPersonalActivity. Both data sources go through setData, which ignores details that
 * have no customer record.
 */
package com.quatavex.onlinekid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.bean.UserDetailsBean;
import com.quatavex.onlinekid.event.UserEvent;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalActivity extends BaseNetActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tool)
    TextView tvTool;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_zh_name)
    TextView tvZhName;
    @BindView(R.id.tv_en_name)
    TextView tvEnName;
    @BindView(R.id.tv_wx_number)
    TextView tvWxNumber;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time_zone)
    TextView tvTimeZone;
    UserDetailsBean userDetailsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.personal);
        tvTool.setText(R.string.edit);
        // Stored details may be null or lack a customer. In that case the views keep their layout
        // text until a UserEvent supplies data.
        setData(SPUtil.getUerDetails(context));
    }

    @OnClick({R.id.iv_back, R.id.tv_tool})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tool:
                Intent intent = new Intent(this, EditPersonalActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Delivered on the main thread because setData writes straight to views, whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUserData(UserEvent userEvent) {
        setData(userEvent.getUserDetailsBean());
    }

    private void setData(UserDetailsBean userDetailsBean) {
        // Returning early leaves both the views and userDetailsBean as they were, so an empty
        // event does not blank data already shown.
        if (userDetailsBean == null || userDetailsBean.getCustomer() == null) {
            return;
        }
        this.userDetailsBean = userDetailsBean;
        // The account line joins area code and telephone through DisplayUtil.getShowTel, and the
        // address below is also formatted by DisplayUtil. The other fields are shown as stored.
        tvAccount.setText(DisplayUtil.getShowTel(userDetailsBean.getCustomer().getArea_phone_number(), userDetailsBean.getCustomer().getTelephone()));
        tvZhName.setText(userDetailsBean.getCustomer().getChinese_name());
        tvEnName.setText(userDetailsBean.getCustomer().getEnglish_name());
        tvWxNumber.setText(userDetailsBean.getCustomer().getWechat());
        tvEmail.setText(userDetailsBean.getCustomer().getEmail());
        tvAddress.setText(DisplayUtil.getAddress(userDetailsBean.getCustomer().getAddress()));
        tvTimeZone.setText(userDetailsBean.getCustomer().getTimezone());
    }
}
