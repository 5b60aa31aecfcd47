/*
 * Runs the password-reset form: the user picks a phone area code from a popup, enters a phone
 * number, requests a verification code, and types a new password twice. Focus changes record which
 * of the four fields is active. Every text change runs checkInput, which shows the hint for that
 * field and enables the reset button only when all four inputs pass. Requests go through
 * mPresenter, and the replies come back to common keyed by NETEnum. The area-code list fills the
 * popup, a failed code request calls stop() on the code button, and a successful reset stores the
 * returned user data and opens ForgetSuccessActivity.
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
import com.quatavex.onlinekid.MyApplication;
import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.bean.AllPhoneCodeBean;
import com.quatavex.onlinekid.bean.ForgetBean;
import com.quatavex.onlinekid.bean.GetAllPhoneCodeBean;
import com.quatavex.onlinekid.bean.GetCodeBean;
import com.quatavex.onlinekid.config.SPConfig;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.quatavex.onlinekid.widget.AllPhoneCodePop;
import com.quatavex.onlinekid.widget.TelCodeTextView;

public class ForgetActivity extends BaseNetActivity implements View.OnFocusChangeListener, TextWatcher {
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_get_code)
    TelCodeTextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_re_password)
    EditText etRePassword;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_tel_note)
    TextView tvTelNote;
    @BindView(R.id.tv_code_note)
    TextView tvCodeNote;
    @BindView(R.id.tv_password_note)
    TextView tvPasswordNote;
    @BindView(R.id.tv_new_password_note)
    TextView tvNewPasswordNote;
    @BindView(R.id.tv_now_register)
    TextView tvNowRegister;
    /**
     * Popup that lists the area codes. It is filled when the AllPhoneCode reply arrives and
     * reports the user's choice through its OnItemBtnClickListener.
     */
    AllPhoneCodePop pop;
    /**
     * The currently selected area code. It is loaded from preferences in initView and replaced
     * when the user picks one in the popup. checkInput and the get-code click treat null as not
     * ready.
     */
    AllPhoneCodeBean.ListBean areaPhoneNumber = null;
    //1手机号
    //2验证码
    //3新密码
    //4重复密码
    int focusedField = -1;
    /**
     * Values for focusedField. While it is still -1, checkInput shows no field hint and only
     * re-evaluates the reset button.
     */
    final int TEL = 1;
    final int CODE = 2;
    final int NEW_PASS = 3;
    final int RE_PASS = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both buttons start disabled, and checkInput enables them once the inputs pass.
        tvGetCode.setEnabled(false);
        tvChange.setEnabled(false);
        etTel.setOnFocusChangeListener(this);
        etCode.setOnFocusChangeListener(this);
        etNewPassword.setOnFocusChangeListener(this);
        etRePassword.setOnFocusChangeListener(this);
        // One watcher serves all four fields, so afterTextChanged can't tell which field changed.
        // checkInput relies on focusedField instead.
        etTel.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        etNewPassword.addTextChangedListener(this);
        etRePassword.addTextChangedListener(this);
        areaPhoneNumber = SPUtil.getAllPhoneCodeBeanListBean(context);
        pop = new AllPhoneCodePop(context);
        // A stored code such as 86 is shown as "+86", and a null code shows an empty label.
        tvArea.setText(areaPhoneNumber.getArea_phone_number() == null ? "" : "+" + areaPhoneNumber.getArea_phone_number());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArea.setSelected(false);
            }
        });
        // Fetches the full area-code list. The AllPhoneCode reply in common hands it to the popup.
        mPresenter.common(new GetAllPhoneCodeBean(DisplayUtil.getVersion(), 1, "1", MyApplication.language + ""), NETEnum.AllPhoneCode);
        pop.setListener(new OnItemBtnClickListener() {
            @Override
            public void OnClickItem(int index, int postion, Object c) {
                areaPhoneNumber = (AllPhoneCodeBean.ListBean) c;
                tvArea.setText("+" + areaPhoneNumber.getArea_phone_number());
                // Persists the chosen entry as JSON under SPConfig.PHONE_CODE. Picking a code does
                // not run checkInput, so the buttons are re-evaluated only on the next text
                // change.
                MySharedPreferencesUtils.getInstance(context).setString(SPConfig.PHONE_CODE, JSON.toJSONString(c));
            }
        });
    }

    @Override
    public void common(boolean success, Object o, String msg, NETEnum netEnum) {
        // Hidden for every reply, although only the reset request shows the dialog.
        hideDialog();
        switch (netEnum) {
            case AllPhoneCode:
                if (success) {
                    AllPhoneCodeBean b = (AllPhoneCodeBean) o;
                    pop.setCodeBean(b);
                }
                break;
            // Success needs no action here. On failure the message is shown and stop() is called
            // on the code button, pairing with the star() made when the request was sent.
            case sendMessage:
                if (!success) {
                    toast(msg);
                    tvGetCode.stop();
                }
                break;
            case resetPassword:
                toast(msg);
                if (success) {
                    // The reply object is stored as a string under SPConfig.USER before the
                    // success screen opens. This activity then finishes, so Back does not return
                    // to the form.
                    MySharedPreferencesUtils.getInstance(context).setString(SPConfig.USER, (String) o);
                    startActivity(new Intent(this,ForgetSuccessActivity.class));
                    finish();
                }
                break;

        }
    }

    @OnClick({R.id.ll_area, R.id.tv_get_code, R.id.tv_change, R.id.tv_login, R.id.tv_now_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                // Tapping again while the popup is open does nothing. The arrow icon is marked
                // selected here and cleared by the dismiss listener set in initView.
                if (!pop.isShowing()) {
                    ivArea.setSelected(true);
                    // In landscape the popup is centered on the screen. Otherwise it drops down
                    // below the area row.
                    if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation)
                         pop.showAtLocation(llArea, Gravity.CENTER, 0, 0);
                    else
                        pop.showAsDropDown(llArea, 0, 0);
                }
                break;
            case R.id.tv_get_code:
                // Without an area code, no request is sent and star() is not called.
                if (areaPhoneNumber == null)
                    return;
                // star() runs before the request so that a failed reply in common can undo it with
                // stop().
                tvGetCode.star();
                mPresenter.common(new GetCodeBean(areaPhoneNumber.getArea_phone_number(), etTel.getText().toString(), 1, areaPhoneNumber.getId() + ""), NETEnum.sendMessage);
                break;
            case R.id.tv_change:
                // checkInput enables tvChange only when areaPhoneNumber is non-null and every
                // field passes, so the values read here were valid at that last check.
                showDialog();
                mPresenter.common(new ForgetBean(areaPhoneNumber.getArea_phone_number(), etTel.getText().toString(), etNewPassword.getText().toString(), etRePassword.getText().toString(), etCode.getText().toString()), NETEnum.resetPassword);
                break;
            case R.id.tv_login:
                finish();
                break;
            case R.id.tv_now_register:
                // Opens registration and finishes this screen instead of leaving it on the stack.
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus updates focusedField. Losing focus leaves the last field recorded.
        if (hasFocus) {
            switch (view.getId()) {
                case R.id.et_code:
                    focusedField = CODE;
                    break;
                case R.id.et_new_password:
                    focusedField = NEW_PASS;
                    break;
                case R.id.et_re_password:
                    focusedField = RE_PASS;
                    break;
                case R.id.et_tel:
                    focusedField = TEL;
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
        // Runs on every edit in any of the four fields.
        checkInput();
    }

    /**
     * Works in two parts. The switch updates only the hint for the field that last gained focus,
     * and the final check decides tvChange from all four fields together. For example, a valid
     * number, a valid code and a valid new password, with the repeat differing by one character,
     * show the mismatch hint while the repeat field is focused and keep tvChange disabled.
     */
    private void checkInput() {
        switch (focusedField) {
            case TEL:
                // While no area code is chosen, the tel hint also shows and get-code stays
                // disabled, even if the number itself is valid.
                if (areaPhoneNumber == null || !DisplayUtil.isRightTel(etTel.getText().toString())) {
                    tvTelNote.setVisibility(View.VISIBLE);
                    tvGetCode.setEnabled(false);
                } else {
                    tvTelNote.setVisibility(View.INVISIBLE);
                    // A valid number re-enables get-code only when getSeconds() is 0 or less, so
                    // typing doesn't override an active countdown.
                    if (tvGetCode.getSeconds() <= 0) {
                        tvGetCode.setEnabled(true);
                    }
                }
                break;
            case CODE:
                if (!DisplayUtil.isRightTelCode(etCode.getText().toString()))
                    tvCodeNote.setVisibility(View.VISIBLE);
                else
                    tvCodeNote.setVisibility(View.INVISIBLE);
                break;
            case NEW_PASS:
                if (DisplayUtil.isRightPassword(etNewPassword.getText().toString()))
                    tvNewPasswordNote.setVisibility(View.INVISIBLE);
                else
                    tvNewPasswordNote.setVisibility(View.VISIBLE);
                break;
            case RE_PASS:
                // Uses an exact string comparison, so two empty fields count as matching and this
                // hint stays hidden.
                if (etNewPassword.getText().toString().equals(etRePassword.getText().toString()))
                    tvPasswordNote.setVisibility(View.INVISIBLE);
                else
                    tvPasswordNote.setVisibility(View.VISIBLE);
                break;
        }

        // Reads all four fields regardless of focus, so correcting any field, not only the focused
        // one, can enable the reset button.
        if (areaPhoneNumber == null || !DisplayUtil.isRightTel(etTel.getText().toString()) || !DisplayUtil.isRightTelCode(etCode.getText().toString()) || !DisplayUtil.isRightPassword(etNewPassword.getText().toString()) || !

                etNewPassword.getText().toString().equals(etRePassword.getText().toString())) {
            tvChange.setEnabled(false);
        } else {
            tvChange.setEnabled(true);
        }


    }
}
