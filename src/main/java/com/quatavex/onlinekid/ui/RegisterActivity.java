/*
 * Runs the phone-number sign-up form. It loads calling codes into AllPhoneCodePop, requests an SMS
 * code and submits the registration through the shared presenter, and every reply comes back to
 * common keyed by NETEnum. Focus changes record which field the user is in. Each edit or checkbox
 * toggle calls checkInput, which shows that field's hint and enables Register only when all four
 * fields pass DisplayUtil's checks and the box is ticked. After a successful registration it
 * stores the user JSON, requests customer info with the stored token, posts FinishEvent and opens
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.quatavex.onlinekid.bean.RegisterBean;
import com.quatavex.onlinekid.config.SPConfig;
import com.quatavex.onlinekid.event.FinishEvent;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.quatavex.onlinekid.widget.AllPhoneCodePop;
import com.quatavex.onlinekid.widget.TelCodeTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own focus and text listener for all four inputs, so one set of callbacks
 * serves every field.
 */
public class RegisterActivity extends BaseNetActivity implements View.OnFocusChangeListener, TextWatcher {
    @BindView(R.id.tv_login)
    TextView tvLogin;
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
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.cb_read)
    CheckBox cbRead;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_tel_note)
    TextView tvTelNote;
    @BindView(R.id.tv_code_note)
    TextView tvCodeNote;
    @BindView(R.id.tv_password_note)
    TextView tvPasswordNote;
    @BindView(R.id.tv_wx_note)
    TextView tvWxNote;
    /**
     * Popup listing calling codes. It is filled when the AllPhoneCode reply arrives, and
     * dismissing it resets the arrow icon.
     */
    AllPhoneCodePop pop;
    /**
     * The calling code currently chosen. It starts from the stored choice and is replaced by a
     * pick from the popup. While it is null, checkInput keeps Get Code and Register disabled.
     */
    AllPhoneCodeBean.ListBean areaPhoneNumber = null;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_user_privacy)
    TextView tvUserPrivacy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * The field that most recently gained focus, one of TEL, CODE, WX or PASS. It is -1 until any
     * field gains focus, and while it is -1 checkInput shows no hint and only updates Register.
     */
    int focusedField = -1;

    final int TEL = 1;
    final int CODE = 2;
    final int WX = 3;
    final int PASS = 4;

    @Override
    protected void initView(Bundle savedInstanceState) {
        etTel.setOnFocusChangeListener(this);
        etCode.setOnFocusChangeListener(this);
        etPassword.setOnFocusChangeListener(this);
        etWx.setOnFocusChangeListener(this);
        etPassword.addTextChangedListener(this);
        etWx.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        etTel.addTextChangedListener(this);
        // Both buttons start disabled and wait for checkInput. The arrow icon's selected state
        // tracks whether the popup is open.
        ivArea.setSelected(false);
        tvGetCode.setEnabled(false);
        tvRegister.setEnabled(false);
        areaPhoneNumber = SPUtil.getAllPhoneCodeBeanListBean(context);
        pop = new AllPhoneCodePop(context);
        // Shows "+" followed by the stored code, or an empty label if the stored entry has no
        // code.
        tvArea.setText(areaPhoneNumber.getArea_phone_number() == null ? "" : "+" + areaPhoneNumber.getArea_phone_number());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArea.setSelected(false);
            }
        });
        // Requests the calling-code list in the current app language. common passes the reply to
        // the popup.
        mPresenter.common(new GetAllPhoneCodeBean(DisplayUtil.getVersion(), 1, "1", MyApplication.language + ""), NETEnum.AllPhoneCode);
        pop.setListener(new OnItemBtnClickListener() {
            @Override
            public void OnClickItem(int position, int type, Object o) {
                AllPhoneCodeBean.ListBean listBean = (AllPhoneCodeBean.ListBean) o;
                areaPhoneNumber = listBean;
                tvArea.setText("+" + areaPhoneNumber.getArea_phone_number());
                // Saves the picked entry as JSON under SPConfig.PHONE_CODE. Button states are not
                // recomputed here, only on the next edit or checkbox change.
                MySharedPreferencesUtils.getInstance(context).setString(SPConfig.PHONE_CODE, JSON.toJSONString(listBean));
            }
        });
        // Toggling the agreement box revalidates, because Register also requires it to be ticked.
        cbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkInput();
            }
        });

    }

    /**
     * Used only for the agreement screen; the other cases create local intents.
     */
    Intent intent;

    /**
     * Dispatches on the clicked view's id. Only Get Code and Register send requests, and their
     * replies arrive later in common.
     */
    @OnClick({R.id.ll_area, R.id.tv_get_code, R.id.tv_register, R.id.tv_login, R.id.tv_user_agreement, R.id.tv_user_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                // Ignored while the popup is open. It is centred on screen in landscape and
                // dropped below the area row in portrait.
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
                if (areaPhoneNumber == null) {
                    return;
                }
                // star starts the button's countdown before the request is sent, and a failed send
                // stops it in common. The request carries the calling code, the typed number, the
                // constant 3 and the code entry's id as a string.
                tvGetCode.star();
                mPresenter.common(new GetCodeBean(areaPhoneNumber.getArea_phone_number(), etTel.getText().toString(), 3, areaPhoneNumber.getId() + ""), NETEnum.sendMessage);
                break;
            case R.id.tv_login:
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_user_agreement:
                this.intent = new Intent(this, AgreementActivity.class);
                // The agreement page is described only by the extras named url and webTitle.
                this.intent.putExtra("url", "https://www.learning-app.example/a/agreement");
                this.intent.putExtra("webTitle", getString(R.string.user_agreement));
                startActivity(this.intent);
                break;
            case R.id.tv_user_privacy:
                Intent intent1 = new Intent(this, PrivacyActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_register:
                // Shows a loading dialog, which common hides when any reply arrives. Here the
                // entry id is sent as a number, unlike the string id in the code request.
                showDialog();
                mPresenter.common(new RegisterBean(areaPhoneNumber.getArea_phone_number(), etTel.getText().toString(),
                        etPassword.getText().toString(), etWx.getText().toString(), etCode.getText().toString(), areaPhoneNumber.getId()), NETEnum.register);
                break;
        }
    }

    @Override
    public void common(boolean isSuccess, Object o, String msg, NETEnum netEnum) {
        // Runs for every reply, including the calling-code list, which never showed the dialog.
        hideDialog();
        switch (netEnum) {
            case AllPhoneCode:
                if (isSuccess) {
                    AllPhoneCodeBean bean = (AllPhoneCodeBean) o;
                    // On a failed list request the popup keeps no data and no message is shown.
                    pop.setCodeBean(bean);
                }
                break;
            case sendMessage:
                if (!isSuccess) {
                    toast(msg);
                    // stop ends the countdown, so the user can ask for a code again straight away.
                    tvGetCode.stop();
                }
                break;
            case register:
                if (isSuccess) {
                    toast(getString(R.string.register_success));
                    // Stores the reply string under SPConfig.USER. The next line reads the token
                    // and customer id back through SPUtil, so this write must come first.
                    MySharedPreferencesUtils.getInstance(context).setString(SPConfig.USER, (String) o);
                    mPresenter.common(SPUtil.getUer(context).getApi_token(), new GetCustomerInfoBean(SPUtil.getUer(context).getCustomer_id()), NETEnum.getCustomerInfo);
                    // FinishEvent is posted for any subscribers before MainActivity starts. This
                    // activity does not call finish itself.
                    EventBus.getDefault().post(new FinishEvent());
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    toast(msg);
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus updates focusedField. Losing focus keeps the last field, so hints keep
        // following it.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.et_tel:
                    focusedField = TEL;
                    break;
                case R.id.et_code:
                    focusedField = CODE;
                    break;
                case R.id.et_wx:
                    focusedField = WX;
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
        // Any edit in any of the four fields revalidates. The hint that is shown depends on the
        // focused field, not on which field changed.
        checkInput();
    }

    /**
     * First updates the hint for the focused field only, then recomputes Register from every
     * field, whichever field changed.
     */
    private void checkInput() {
        switch (focusedField) {
            case TEL:
                // The phone hint and Get Code both require a chosen code and a valid number.
                if (areaPhoneNumber == null || !DisplayUtil.isRightTel(etTel.getText().toString())) {
                    tvTelNote.setVisibility(View.VISIBLE);
                    tvGetCode.setEnabled(false);
                } else {
                    tvTelNote.setVisibility(View.INVISIBLE);
                    // With a valid number, Get Code is re-enabled only when no countdown is
                    // running, i.e. getSeconds() <= 0.
                    if (tvGetCode.getSeconds() <= 0) {
                        tvGetCode.setEnabled(true);
                    }
                }
                break;
            case CODE:
                if (DisplayUtil.isRightTelCode(etCode.getText().toString())) {
                    tvCodeNote.setVisibility(View.INVISIBLE);
                } else {
                    tvCodeNote.setVisibility(View.VISIBLE);
                }
                break;
            case WX:
                if (DisplayUtil.isRightWX(etWx.getText().toString())) {
                    tvWxNote.setVisibility(View.INVISIBLE);
                } else {
                    tvWxNote.setVisibility(View.VISIBLE);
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
        // Example: phone, code, WeChat and password all valid but the box unticked leaves Register
        // disabled. Ticking the box calls checkInput, every test passes, and Register is enabled.
        if (areaPhoneNumber == null || !DisplayUtil.isRightTel(etTel.getText().toString())
                || !DisplayUtil.isRightTelCode(etCode.getText().toString())
                || !DisplayUtil.isRightWX(etWx.getText().toString())
                || !DisplayUtil.isRightPassword(etPassword.getText().toString())
                || !cbRead.isChecked()) {
            tvRegister.setEnabled(false);
        } else {
            tvRegister.setEnabled(true);
        }
    }
}
