/*
 * Drives login by phone number and SMS code. initView sets this activity as focus and text
 * listener on both fields, restores the saved area-code entry and asks the presenter for the full
 * area-code list, which common() passes to the AllPhoneCodePop. Each edit runs checkInput, which
 * uses focusedField to refresh the note under the field being edited and enables the get-code and
 * login buttons only when the area entry, number and code pass the DisplayUtil checks. Clicks send
 * code and login requests through mPresenter, and common() receives every reply. A successful
 * login stores the returned user string, requests customer info, posts FinishEvent and opens
 * MainActivity.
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
import com.quatavex.onlinekid.bean.GetCodeBean;
import com.quatavex.onlinekid.bean.GetCustomerInfoBean;
import com.quatavex.onlinekid.bean.LoginTelBean;
import com.quatavex.onlinekid.config.SPConfig;
import com.quatavex.onlinekid.event.FinishEvent;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.quatavex.onlinekid.widget.AllPhoneCodePop;
import com.quatavex.onlinekid.widget.TelCodeTextView;

import org.greenrobot.eventbus.EventBus;

public class TelLoginActivity extends BaseNetActivity implements View.OnFocusChangeListener, TextWatcher {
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
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TelCodeTextView tvGetCode;
    @BindView(R.id.tv_password_note)
    TextView tvPasswordNote;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_now_register)
    TextView tvNowRegister;
    /**
     * Built in initView and filled only when the AllPhoneCode reply succeeds; a pick in it
     * replaces areaPhoneNumber.
     */
    AllPhoneCodePop pop;
    /**
     * Selected area-code entry: its area_phone_number and id go into the code and login requests,
     * and while it is null checkInput keeps both buttons disabled.
     */
    AllPhoneCodeBean.ListBean areaPhoneNumber = null;

    /**
     * Stays -1 until a field first gains focus, so before that checkInput updates neither note but
     * still recomputes the login button.
     */
    int focusedField = -1;
    final int TEL = 1;
    final int CODE = 2;

    @Override
    protected void initView(Bundle savedInstanceState) {
        etCode.setOnFocusChangeListener(this);
        etTel.setOnFocusChangeListener(this);
        etCode.addTextChangedListener(this);
        etTel.addTextChangedListener(this);

        // Both action buttons start disabled; only checkInput turns them on.
        ivArea.setSelected(false);
        tvGetCode.setEnabled(false);
        tvLogin.setEnabled(false);

        // The saved entry is read before the popup exists; if its number is null the area label
        // shows an empty string rather than "+null".
        areaPhoneNumber = SPUtil.getAllPhoneCodeBeanListBean(context);
        pop = new AllPhoneCodePop(context);
        tvArea.setText(areaPhoneNumber.getArea_phone_number() == null ? "" : "+" + areaPhoneNumber.getArea_phone_number());

        // Opening the popup marks the arrow selected, and every dismissal, by pick or by touch
        // outside, clears it here.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArea.setSelected(false);
            }
        });

        // The reply comes back to common() under NETEnum.AllPhoneCode.
        mPresenter.common(new GetAllPhoneCodeBean(DisplayUtil.getVersion(), 1, "1", MyApplication.language + ""), NETEnum.AllPhoneCode);
        pop.setListener(new OnItemBtnClickListener() {
            @Override
            public void OnClickItem(int firstPosition, int secondPosition, Object obj) {
                // The picked entry is used for all later requests and is also written as JSON
                // under SPConfig.PHONE_CODE.
                AllPhoneCodeBean.ListBean bean = (AllPhoneCodeBean.ListBean) obj;
                areaPhoneNumber = bean;
                tvArea.setText("+" + areaPhoneNumber.getArea_phone_number());
                MySharedPreferencesUtils.getInstance(context).setString(SPConfig.PHONE_CODE, JSON.toJSONString(bean));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tel_login;
    }


    @OnClick({R.id.ll_area, R.id.tv_get_code, R.id.tv_password_login, R.id.tv_login, R.id.tv_now_register, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                // Nothing happens while the popup is already open; landscape centres it on llArea,
                // portrait drops it below llArea.
                if (!pop.isShowing()) {
                    ivArea.setSelected(true);
                    if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
                        pop.showAtLocation(llArea, Gravity.CENTER, 0, 0);
                    } else {
                        pop.showAsDropDown(llArea, 0, 0);
                    }
                }

                break;
            case R.id.tv_get_code:
                // Without an area entry no request is sent; star() runs before the request, and
                // common() calls stop() if the send fails.
                if (areaPhoneNumber == null) return;
                tvGetCode.star();
                // The request carries the area number, the typed number, the constant 2 and the
                // area id as a string.
                mPresenter.common(new GetCodeBean(areaPhoneNumber.getArea_phone_number(), etTel.getText().toString(), 2, areaPhoneNumber.getId() + ""), NETEnum.sendMessage);

                break;
            case R.id.tv_password_login:
                // Password login replaces this activity, while register below leaves it on the
                // back stack.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.tv_login:
                // The dialog shown here is hidden by the hideDialog call at the top of common().
                showDialog();
                mPresenter.common(new LoginTelBean(areaPhoneNumber.getArea_phone_number(), etTel.getText().toString(), 2, etCode.getText().toString()), NETEnum.login);
                break;
            case R.id.tv_now_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                break;
        }
    }

    /**
     * Single callback for every presenter request: isSuccess tells whether it succeeded, object
     * holds the payload and msg the text shown to the user.
     */
    @Override
    public void common(boolean isSuccess, Object object, String msg, NETEnum netenum) {
        // Runs for every reply, including ones that opened no dialog.
        hideDialog();
        switch (netenum) {
            case AllPhoneCode:
                if (isSuccess) {
                    AllPhoneCodeBean codeBean = (AllPhoneCodeBean) object;
                    pop.setCodeBean(codeBean);
                }
                break;
            case sendMessage:
                // Only failures need handling here: the message is shown and the button's
                // countdown is stopped.
                if (!isSuccess) {
                    toast(msg);
                    tvGetCode.stop();
                }
                break;
            case login:
                // The server message is shown for both success and failure.
                toast(msg);
                if (isSuccess) {
                    // The user string is stored first, because the next line reads the token and
                    // customer id back through SPUtil.getUer.
                    MySharedPreferencesUtils.getInstance(context).setString(SPConfig.USER, (String) object);
                    mPresenter.common(SPUtil.getUer(context).getApi_token(), new GetCustomerInfoBean(SPUtil.getUer(context).getCustomer_id()), NETEnum.getCustomerInfo);

                    // The customer-info request is sent without waiting for its reply before this
                    // activity finishes.
                    EventBus.getDefault().post(new FinishEvent());
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;

        }

    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus gains change focusedField; losing focus keeps the last field.
        if (!hasFocus) return;
        switch (v.getId()) {
            case R.id.et_tel:
                focusedField = TEL;
                break;
            case R.id.et_code:
                focusedField = CODE;
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs on every edit of either field, and focusedField decides which note is updated.
     */
    @Override
    public void afterTextChanged(Editable s) {
        checkInput();
    }


    /**
     * For example, with focus on et_tel, a valid number and getSeconds() at 30, the note hides but
     * get-code stays disabled until the count reaches zero.
     */
    private void checkInput() {
        switch (focusedField) {
            case TEL:
                if (areaPhoneNumber == null || !DisplayUtil.isRightTel(etTel.getText().toString())) {
                    tvTelNote.setVisibility(View.VISIBLE);
                    tvGetCode.setEnabled(false);
                } else {
                    tvTelNote.setVisibility(View.INVISIBLE);
                    // The get-code button stays disabled while getSeconds() is above zero.
                    if (tvGetCode.getSeconds() <= 0) {
                        tvGetCode.setEnabled(true);
                    }
                }
                break;
            case CODE:
                if (!DisplayUtil.isRightTelCode(etCode.getText().toString())) {
                    tvPasswordNote.setVisibility(View.VISIBLE);
                } else {
                    tvPasswordNote.setVisibility(View.INVISIBLE);
                }
                break;
        }

        // Computed on every call regardless of focusedField, so the login button reflects all
        // three conditions at once.
        if (areaPhoneNumber != null && DisplayUtil.isRightTel(etTel.getText().toString()) && DisplayUtil.isRightTelCode(etCode.getText().toString())) {
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setEnabled(false);
        }
    }


}
