/*
 * Edits a child's profile that arrives as a serialized StudentsBean in the "bean" intent extra.
 * The names, the gender chosen in the radio group and the birthday picked in a date dialog are
 * gathered into a ChangeStudentBean. Saving sends updateStudentInfo; if that succeeds, a
 * getCustomerInfo request follows, and the screen closes only after the second request succeeds.
 * The progress dialog stays up across both requests and is hidden on either failure or on the
 * second reply.
 */
package com.quatavex.onlinekid.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.bean.ChangeStudentBean;
import com.quatavex.onlinekid.bean.GetCustomerInfoBean;
import com.quatavex.onlinekid.bean.UserDetailsBean;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.SPUtil;

import java.util.Calendar;

/**
 * Listens to its own radio group for gender and to the two name fields for focus.
 */
public class EditChildActivity extends BaseNetActivity implements RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener {


    @BindView(R.id.et_zh_name)
    EditText etZhName;
    @BindView(R.id.et_en_name)
    EditText etEnName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Request body that collects the edits; gender and birthday can be written into it before Save
     * is pressed.
     */
    ChangeStudentBean changeStudentBean = new ChangeStudentBean();
    UserDetailsBean.StudentsBean studentsBean;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra is cast without a check, so a missing bean makes the following calls fail.
        studentsBean = getStudentsBean();
        etEnName.setText(studentsBean.getEnglish_name());
        etZhName.setText(studentsBean.getChinese_name());
        tvBirthday.setText(studentsBean.getBirthday());
        etZhName.setOnFocusChangeListener(this);
        etEnName.setOnFocusChangeListener(this);
        // The listener is registered before the radio button is checked below, so that initial
        // setChecked already writes a gender into changeStudentBean.
        rgSex.setOnCheckedChangeListener(this);
        // Any gender string other than R.string.man selects the woman button.
        if(studentsBean.getGender().equals(getString(R.string.man))){
            rbMan.setChecked(true);
        }else {
            rbWoman.setChecked(true);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_child;
    }

    @OnClick({R.id.tv_birthday, R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_birthday:
                showDatePickDialog();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                changeStudentBean.setChinese_name(etZhName.getText().toString());
                changeStudentBean.setEnglish_name(etEnName.getText().toString());
                // The id links the update to the student who was passed in.
                changeStudentBean.setStudent_info_id(studentsBean.getStudent_info_id());
                // Reread from the text view, so an unchanged birthday from the bean is still sent.
                changeStudentBean.setBirthday(tvBirthday.getText().toString());
                showDialog();
                // The reply arrives in common with NETEnum.updateStudentInfo.
                mPresenter.common(token,changeStudentBean, NETEnum.updateStudentInfo);
                break;
        }
    }
    private UserDetailsBean.StudentsBean getStudentsBean(){
        return (UserDetailsBean.StudentsBean) getIntent().getSerializableExtra("bean");
    }


    @Override
    public void common(boolean success, Object data, String msg, NETEnum netEnum) {
        switch (netEnum) {
            case updateStudentInfo:
                if (success) {
                    // The follow-up fetch uses the customer id from the stored user; its reply
                    // closes the screen.
                    mPresenter.common(token,new GetCustomerInfoBean(SPUtil.getUer(context).getCustomer_id()), NETEnum.getCustomerInfo);
                } else {
                    hideDialog();
                    toast(msg);
                }
                break;
            case getCustomerInfo:
                hideDialog();
                if (success) {
                    finish();
                } else {
                    toast(msg);
                }
                break;
        }
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_man:
                // The man button maps to 1 and the woman button to 2; no other value is written.
                changeStudentBean.setGender(1);
                break;
            case R.id.rb_woman:
                changeStudentBean.setGender(2);
                break;
        }
    }

    public void showDatePickDialog() {
        // The dialog always opens on today's date, not on the stored birthday.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(EditChildActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int y, int month, int dayOfMonth) {
                // DatePicker months are 0-based, hence the +1: year 2015, month index 2 and day 5
                // give parts 2015, 3 and 5, each month and day part going through
                // DisplayUtil.getTwoNumber before being joined with "-".
                tvBirthday.setText(y+"-"+ DisplayUtil.getTwoNumber(month+1)+"-"+DisplayUtil.getTwoNumber(dayOfMonth));
                changeStudentBean.setBirthday(tvBirthday.getText().toString());
            }
        }, year, month, day).show();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The cursor move is posted so it runs after the focus change has finished, which
            // places the cursor at the end of the existing text.
            v.post(new Runnable() {
                @Override
                public void run() {
                    ((EditText) v).setSelection(((EditText) v).getText().length());
                }
            });
        }
    }
}
