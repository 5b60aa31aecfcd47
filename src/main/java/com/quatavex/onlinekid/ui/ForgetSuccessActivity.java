package com.quatavex.onlinekid.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.BaseNetActivity;

/**
 * Shown after a password reset. ForgetActivity has closed itself, so finishing returns to the
 * login screen underneath.
 */
public class ForgetSuccessActivity extends BaseNetActivity {
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked() {
        finish();
    }
}
