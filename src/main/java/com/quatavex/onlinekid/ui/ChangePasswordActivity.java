/*
 * Checks three password fields on the device and only then sends a changePassword request through
 * the presenter, with a dialog shown while it waits. The reply arrives in common, which hides the
 * dialog and shows the server's message whether or not the change worked. It closes the screen
 * only on success.
 */
package com.quatavex.onlinekid.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.bean.ChangePasswordBean;
import com.quatavex.onlinekid.uitil.DisplayUtil;

/**
 * Changes the password: the old one, the new one and the new one again. The old one must be
 * given and the new ones must be equal and pass DisplayUtil.isRightPassword before anything is
 * sent; success shows the server's message and closes.
 */
public class ChangePasswordActivity extends BaseNetActivity {
    EditText etOldPassword;
    EditText etNewPassword;
    EditText etRePassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.change_password);
        etOldPassword = findViewById(R.id.et_old_password);
        etNewPassword = findViewById(R.id.et_new_password);
        etRePassword = findViewById(R.id.et_re_password);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String oldPassword = etOldPassword.getText().toString();
        String password = etNewPassword.getText().toString();
        String rePassword = etRePassword.getText().toString();
        // The checks run in order and stop at the first failure, so one message shows at a time.
        // For example, an empty old password is reported even when the new ones also differ.
        if (TextUtils.isEmpty(oldPassword)) {
            toast(getString(R.string.old_password_empty));
        } else if (!DisplayUtil.isRightPassword(password)) {
            toast(getString(R.string.password_note));
        } else if (!password.equals(rePassword)) {
            toast(getString(R.string.password_differ));
        } else {
            showDialog();
            // All three values go into the bean, the repeat included, even though it was already
            // matched above.
            mPresenter.common(token, new ChangePasswordBean(oldPassword, password, rePassword), NETEnum.changePassword);
        }
    }

    @Override
    public void common(boolean success, Object data, String msg, NETEnum netEnum) {
        // Replies to other requests are ignored, so the dialog is hidden and the screen closed
        // only for this one.
        if (netEnum == NETEnum.changePassword) {
            hideDialog();
            toast(msg);
            if (success) {
                finish();
            }
        }
    }
}
