/*
 * Password login screen that takes a phone area code, phone number and password, and links to
 * password recovery, registration and phone-code login. Both inputs share this activity as focus
 * and text listener. Each edit updates the hint for the last focused field and enables the login
 * button only when the area code, number and password all pass. Area codes are requested from the
 * network in initView and handed to AllPhoneCodePop when they arrive, and a picked code is saved
 * to preferences. A successful login stores the user JSON, requests customer info, and replaces
 * this screen with MainActivity.
 */
package com.quatavex.onlinekid.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quatavex.onlinekid.MainActivity;
import com.quatavex.onlinekid.MyApplication;
import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.bean.AllPhoneCodeBean;
import com.quatavex.onlinekid.bean.GetAllPhoneCodeBean;
import com.quatavex.onlinekid.bean.GetCustomerInfoBean;
import com.quatavex.onlinekid.bean.LoginBean;
import com.quatavex.onlinekid.config.SPConfig;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.quatavex.onlinekid.widget.AllPhoneCodePop;

public class LoginActivity extends BaseNetActivity implements View.OnFocusChangeListener, TextWatcher {


    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_tel_note)
    TextView tvTelNote;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_password_note)
    TextView tvPasswordNote;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_tel_login)
    TextView tvTelLogin;
    @BindView(R.id.tv_now_register)
    TextView tvNowRegister;
    /**
     * Popup listing the area codes; it gets its data only after the AllPhoneCode request succeeds.
     */
    AllPhoneCodePop pop;
    /**
     * Restored from preferences in initView, then replaced whenever the user picks an entry in the
     * popup.
     */
    AllPhoneCodeBean.ListBean areaPhoneNumber = null;
    /**
     * Holds TEL or PASS after a field gains focus. The starting -1 matches neither case, so
     * checkInput then only updates the login button.
     */
    int focusedField = -1;
    final int TEL = 1;
    final int PASS = 2;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both fields report to this activity; afterTextChanged runs checkInput on every edit of
        // either field.
        etPassword.setOnFocusChangeListener(this);
        etTel.setOnFocusChangeListener(this);
        etPassword.addTextChangedListener(this);
        etTel.addTextChangedListener(this);
        ivArea.setSelected(false);
        // Login stays disabled until checkInput finds all three inputs valid.
        tvLogin.setEnabled(false);
        areaPhoneNumber =  SPUtil.getAllPhoneCodeBeanListBean(context);
        pop = new AllPhoneCodePop(context);
        // Shown as "+code", or empty when the stored entry has no code.
        tvArea.setText(areaPhoneNumber.getArea_phone_number() == null ? "" : "+" + areaPhoneNumber.getArea_phone_number());

        // The arrow's selected state shows whether the popup is open, so it is cleared on every
        // dismissal.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArea.setSelected(false);
            }
        });
        // The response arrives in common() under AllPhoneCode, where a success passes the list to
        // the popup.
        mPresenter.common(new GetAllPhoneCodeBean(DisplayUtil.getVersion(), 1, "1", "" + MyApplication.language), NETEnum.AllPhoneCode);

        pop.setListener(new OnItemBtnClickListener() {
            @Override
            public void OnClickItem(int index0, int index1, Object obj) {
                AllPhoneCodeBean.ListBean item = (AllPhoneCodeBean.ListBean) obj;
                areaPhoneNumber = item;
                tvArea.setText("+" + areaPhoneNumber.getArea_phone_number());
                // The picked entry is saved as JSON under SPConfig.PHONE_CODE.
                MySharedPreferencesUtils.getInstance(context).setString(SPConfig.PHONE_CODE, JSON.toJSONString(item));

            }
        });
    }

    @OnClick({R.id.ll_area, R.id.tv_forget, R.id.tv_login, R.id.tv_now_register, R.id.tv_tel_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                // A tap while the popup is open does nothing, so the popup is never shown twice.
                if (!pop.isShowing()) {
                    ivArea.setSelected(true);
                    // In landscape the popup is centred on screen; in portrait it drops down below
                    // the area row.
                    if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
                        pop.showAtLocation(llArea, Gravity.CENTER, 0, 0);
                    } else {
                        pop.showAsDropDown(llArea, 0, 0);
                    }
                }
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this,ForgetActivity.class));
                break;
            case R.id.tv_login:
                // common() hides this dialog when the response arrives.
                showDialog();
                mPresenter.common(new LoginBean(areaPhoneNumber.getArea_phone_number(),etTel.getText().toString(),
                        etPassword.getText().toString(),1), NETEnum.login);
                break;
            case R.id.tv_now_register:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            case R.id.tv_tel_login:
                startActivity(new Intent(this,TelLoginActivity.class));
                // The phone-code login screen replaces this one rather than stacking on top of it.
                finish();
                break;
        }
    }

    @Override
    public void showDialog() {
        showDialog("");
    }


    @Override
    public void common(boolean isSuccess, Object object, String msg, NETEnum type) {
        // Every response hides the loading dialog, whatever its type or outcome.
        hideDialog();
        switch (type) {
            case AllPhoneCode:
                 if(isSuccess){
                     AllPhoneCodeBean codeBean=(AllPhoneCodeBean)object;
                     pop.setCodeBean(codeBean);
                 }
                break;
            case login:
                // The server message is shown whether login succeeded or failed.
                toast(msg);
                if(isSuccess){
                    // The raw user JSON is stored before SPUtil.getUer is called on the next line,
                    // which supplies the token and customer id for the customer-info request.
                    MySharedPreferencesUtils.getInstance(context).setString(SPConfig.USER,(String)object);
                    mPresenter.common(SPUtil.getUer(context).getApi_token(),new GetCustomerInfoBean(SPUtil.getUer(context).getCustomer_id()),NETEnum.getCustomerInfo);
                   startActivity(new Intent(this,MainActivity.class));
                   finish();
                }
                break;
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus changes focusedField, so after a field loses focus the hints still
        // follow the last focused field.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.et_tel:
                    focusedField = TEL;
                    break;
                case R.id.et_password:
                    focusedField = PASS;
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkInput();
    }


    private void checkInput() {
        switch (focusedField) {
            case TEL:
                // The hint also shows when no area code is set, even if the number itself is
                // valid.
                if (areaPhoneNumber == null || !DisplayUtil.isRightTel(etTel.getText().toString())) { //true 通过 false 未通过
                    tvTelNote.setVisibility(View.VISIBLE);
                } else {
                    tvTelNote.setVisibility(View.INVISIBLE);
                }
                break;
            case PASS:
                if (DisplayUtil.isRightPassword(etPassword.getText().toString())) {
                    tvPasswordNote.setVisibility(View.INVISIBLE);
                } else {
                    tvPasswordNote.setVisibility(View.VISIBLE);
                }
                break;
        }

        // The button depends on all three checks whatever field has focus; for example, a valid
        // number with an invalid password keeps login disabled.
        if (areaPhoneNumber == null || !DisplayUtil.isRightTel(etTel.getText().toString()) || !DisplayUtil.isRightPassword(etPassword.getText().toString())) {
            tvLogin.setEnabled(false);
        } else {
            tvLogin.setEnabled(true);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
