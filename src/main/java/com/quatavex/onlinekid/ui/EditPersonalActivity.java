/*
 * Lets the stored customer edit their Chinese and English names, WeChat id, email and a country,
 * province and city address, inside a window sized to the screen. Stored user details prefill the
 * form, and the country list is fetched at start. Picking a country or province from the shared
 * AddressListPop fetches the next level through mPresenter.common. Each reply comes back in
 * common(), keyed by NETEnum. Chosen ids build up in updateInfoBean; save checks WeChat and email,
 * sends updateCustomerInfo, then on success requests getCustomerInfo and finishes once that
 * succeeds.
 */
package com.quatavex.onlinekid.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatavex.onlinekid.MyApplication;
import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.base.OnItemClickListener;
import com.quatavex.onlinekid.bean.AddressBean;
import com.quatavex.onlinekid.bean.GetAddressBean;
import com.quatavex.onlinekid.bean.GetCustomerInfoBean;
import com.quatavex.onlinekid.bean.UpdateInfoBean;
import com.quatavex.onlinekid.bean.UserDetailsBean;
import com.quatavex.onlinekid.event.UserEvent;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.quatavex.onlinekid.widget.AddressListPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditPersonalActivity extends BaseNetActivity implements View.OnFocusChangeListener {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_zh_name)
    EditText etZhName;
    @BindView(R.id.et_en_name)
    EditText etEnName;
    @BindView(R.id.et_wx_number)
    EditText etWxNumber;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_countries)
    TextView tvCountries;
    @BindView(R.id.iv_countries)
    ImageView ivCountries;
    @BindView(R.id.ll_countries)
    LinearLayout llCountries;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.iv_province)
    ImageView ivProvince;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_time_zone)
    TextView tvTimeZone;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * One popup is reused for all three address levels. It was built around list, so the levels
     * swap list's contents rather than replacing the list object.
     */
    AddressListPop listPop;
    List<AddressBean> list = new ArrayList<>();
    /**
     * Latest country, province and city results from common(). Province and city are cleared when
     * a higher level changes, and an empty cache makes the lower row's click list countries
     * instead.
     */
    List<AddressBean> country = new ArrayList<>();
    List<AddressBean> province = new ArrayList<>();
    List<AddressBean> city = new ArrayList<>();
    /**
     * The level the popup is listing, read by the item-click handler: 0 country, 1 province, 2
     * city. It stays -1 until a row is first tapped.
     */
    int type = -1;
    /**
     * The request body, built up across the screen: ids come from setData and popup picks, and the
     * text fields are copied in save.
     */
    UpdateInfoBean updateInfoBean = new UpdateInfoBean();
    UserDetailsBean userDetailsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Prefills from locally stored details; a later UserEvent can overwrite the form through
        // setUserData.
        setData(SPUtil.getUerDetails(context));
        // Each of these fields moves its cursor to the end on focus (see onFocusChange).
        etEmail.setOnFocusChangeListener(this);
        etEnName.setOnFocusChangeListener(this);
        etWxNumber.setOnFocusChangeListener(this);
        etZhName.setOnFocusChangeListener(this);
        listPop = new AddressListPop(this, list);
        listPop.setItemClickListener(new OnItemClickListener() {
            @Override
            public void OnClickItem(int position) {
                listPop.dismiss();
                // position indexes list, which holds whichever level was last loaded into the
                // popup.
                AddressBean addressBean = list.get(position);
                // The time zone comes from the picked entry at every level, so picking a city
                // shows that city's time zone.
                tvTimeZone.setText(addressBean.getTimezone());
                switch (type) {
                    case 0:
                        // Shows the Chinese name when MyApplication.language is 1 and the English
                        // name otherwise; the same rule holds at each level.
                        tvCountries.setText(MyApplication.language == 1 ? addressBean.getChinese_name() : addressBean.getEnglish_name());
                        tvProvince.setText("");
                        tvCity.setText("");
                        updateInfoBean.setCountry_id(addressBean.getId());
                        // A new country invalidates the lower picks, so their ids go to 0. The 0
                        // province id is also what makes a city-row tap return early.
                        updateInfoBean.setProvince_id(0);
                        updateInfoBean.setCity_id(0);
                        ivCountries.setSelected(false);
                        // Asks for the chosen country's provinces. The reply lands in common()
                        // under getCountryProvince, which refills province and shows or hides the
                        // province row.
                        mPresenter.common(token, new GetAddressBean(updateInfoBean.getCountry_id(), 0), NETEnum.getCountryProvince);
                        // With the old provinces emptied, a province-row tap before the reply
                        // arrives lists countries instead.
                        province.clear();
                        break;
                    case 1:
                        tvProvince.setText(MyApplication.language == 1 ? addressBean.getChinese_name() : addressBean.getEnglish_name());
                        tvCity.setText("");
                        updateInfoBean.setProvince_id(addressBean.getId());
                        updateInfoBean.setCity_id(0);
                        ivProvince.setSelected(false);
                        // The same chaining one level down: a province pick leads to a city
                        // request, and the city id stays 0 until a city is picked.
                        mPresenter.common(token, new GetAddressBean(updateInfoBean.getProvince_id(), 0), NETEnum.getCountryCity);
                        city.clear();
                        break;
                    case 2:
                        tvCity.setText(MyApplication.language == 1 ? addressBean.getChinese_name() : addressBean.getEnglish_name());
                        updateInfoBean.setCity_id(addressBean.getId());
                        ivCity.setSelected(false);
                        break;
                }

            }
        });
        // Countries are requested once per screen, and no popup can list them until this reply
        // fills country.
        mPresenter.common(token, new GetAddressBean(0, 1), NETEnum.getCountry);
    }

    @OnClick({R.id.ll_countries, R.id.ll_province, R.id.ll_city, R.id.tv_save, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_countries:
                type = 0;
                list.clear();
                list.addAll(country);
                listPop.notifyDataSetChanged();
                if (!listPop.isShowing()) {
                    listPop.showAsDropDown(llCountries, 0, 0);
                }
                break;
            case R.id.ll_province:
                // With no country chosen yet (id 0), the province row does nothing.
                if (updateInfoBean.getCountry_id() == 0) {
                    return;
                }
                // If no province list is loaded, the tap falls back to the country list with type
                // 0, so a pick there counts as a country change.
                if (province.isEmpty()) {
                    type = 0;
                    list.clear();
                    list.addAll(country);
                    listPop.notifyDataSetChanged();
                    if (!listPop.isShowing()) {
                        listPop.showAsDropDown(llCountries, 0, 0);
                    }
                } else {
                    type = 1;
                    list.clear();
                    list.addAll(province);
                    listPop.notifyDataSetChanged();
                    if (!listPop.isShowing()) {
                        listPop.showAsDropDown(llCountries, 0, 0);
                    }
                }
                break;
            case R.id.ll_city:
                // The city row needs a non-zero province id. With an empty city cache it also
                // falls back to countries, for example before the getCountryCity reply arrives.
                if (updateInfoBean.getProvince_id() == 0) {
                    return;
                }
                if (city.isEmpty()) {
                    type = 0;
                    list.clear();
                    list.addAll(country);
                    listPop.notifyDataSetChanged();
                    if (!listPop.isShowing()) {
                        listPop.showAsDropDown(llCountries, 0, 0);
                    }
                } else {
                    type = 2;
                    list.clear();
                    list.addAll(city);
                    listPop.notifyDataSetChanged();
                    if (!listPop.isShowing()) {
                        listPop.showAsDropDown(llCountries, 0, 0);
                    }
                }
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Copies the stored customer id and the four text fields into updateInfoBean, then stops with
     * a toast at the first failed check. WeChat is tested before email, so if both are bad only
     * the WeChat message shows.
     */
    private void save() {
        updateInfoBean.setCustomer_id(SPUtil.getUer(context).getCustomer_id());
        updateInfoBean.setChinese_name(etZhName.getText().toString());
        updateInfoBean.setEnglish_name(etEnName.getText().toString());
        updateInfoBean.setWechat(etWxNumber.getText().toString());
        updateInfoBean.setEmail(etEmail.getText().toString());

        if (!DisplayUtil.isRightWX(updateInfoBean.getWechat())) {
            DisplayUtil.showLongToast(context, getString(R.string.edit_wx_yes));
            return;
        }
        if (!DisplayUtil.isEmail(updateInfoBean.getEmail())) {
            DisplayUtil.showLongToast(context, getString(R.string.edit_email_yes));
            return;
        }

        // The dialog stays up until common() receives the reply and hides it.
        mPresenter.common(token, updateInfoBean, NETEnum.updateCustomerInfo);
        showDialog();
    }

    @Override
    public void common(boolean result, Object object, String error, NETEnum netEnum) {
        // Every reply hides the dialog first, including the address-list replies that never showed
        // one.
        hideDialog();
        switch (netEnum) {
            case getCountry:
                country.clear();
                // The list replies are cast unchecked, on the assumption that object carries a
                // List<AddressBean>.
                country.addAll((List<AddressBean>) object);
                break;
            case getCountryProvince:
                province.clear();
                province.addAll((List<AddressBean>) object);
                // A country without provinces hides both lower rows. INVISIBLE keeps their space
                // in the layout, so the form does not shift.
                if (province.isEmpty()) {
                    llProvince.setVisibility(View.INVISIBLE);
                    llCity.setVisibility(View.INVISIBLE);
                } else {
                    llProvince.setVisibility(View.VISIBLE);
                }
                break;
            case getCountryCity:
                city.clear();
                city.addAll((List<AddressBean>) object);
                if (city.isEmpty()) {
                    llCity.setVisibility(View.INVISIBLE);
                } else {
                    llCity.setVisibility(View.VISIBLE);
                }
                break;
            case updateCustomerInfo:
                if (result) {
                    // After a successful update the profile is fetched again under a new dialog,
                    // and the screen closes only when that fetch succeeds. Either failure shows
                    // the error and keeps the form open.
                    mPresenter.common(token, new GetCustomerInfoBean(SPUtil.getUer(context).getCustomer_id()), NETEnum.getCustomerInfo);
                    showDialog();
                } else {
                    toast(error);
                }
                break;
            case getCustomerInfo:
                if (result) {
                    finish();
                } else {
                    toast(error);
                }
                break;
        }
    }

    /**
     * Runs on the main thread because it touches views. It reuses setData, so an event replaces
     * form text and ids the user may have edited.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUserData(UserEvent userEvent) {
        setData(userEvent.getUserDetailsBean());
    }

    private void setData(UserDetailsBean user) {
        // Null details or a null customer leave the form unchanged.
        if (user == null||user.getCustomer() == null) {
            return;
        }
        this.userDetailsBean = user;
        updateInfoBean.setCountry_id(userDetailsBean.getCustomer().getCountry_id());
        updateInfoBean.setProvince_id(userDetailsBean.getCustomer().getProvince_id());
        updateInfoBean.setCity_id(userDetailsBean.getCustomer().getCity_id());
        tvAccount.setText(DisplayUtil.getShowTel(userDetailsBean.getCustomer().getArea_phone_number(), userDetailsBean.getCustomer().getTelephone()));
        etZhName.setText(userDetailsBean.getCustomer().getChinese_name());
        etEnName.setText(userDetailsBean.getCustomer().getEnglish_name());
        etWxNumber.setText(userDetailsBean.getCustomer().getWechat());
        etEmail.setText(userDetailsBean.getCustomer().getEmail());
        // Lower rows start hidden and come back only for address entries that exist. For example,
        // a two-entry address fills country and province and leaves the city row invisible, and
        // entries past the third are ignored. These texts come from the address list, while the
        // ids above come from the separate id fields.
        llProvince.setVisibility(View.INVISIBLE);
        llCity.setVisibility(View.INVISIBLE);
        for (int i = 0; i < userDetailsBean.getCustomer().getAddress().size(); i++) {
            if (i == 0) {
                tvCountries.setText(userDetailsBean.getCustomer().getAddress().get(i));
            } else if (i == 1) {
                llProvince.setVisibility(View.VISIBLE);
                tvProvince.setText(userDetailsBean.getCustomer().getAddress().get(i));
            } else if (i == 2) {
                llCity.setVisibility(View.VISIBLE);
                tvCity.setText(userDetailsBean.getCustomer().getAddress().get(i));
            }
        }
        tvTimeZone.setText(userDetailsBean.getCustomer().getTimezone());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //背景半透明的关键代码
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //修改成全屏
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Width and height come from DisplayUtil's screen measurements, and the window is centred,
        // so it covers the screen.
        windowParams.width = DisplayUtil.getScreenWidth(context);
        windowParams.height = DisplayUtil.getScreenHeight(context);
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
        // Fills the @BindView fields and routes the @OnClick views to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Posting runs the cursor move after the current focus event has been handled. The cast
        // holds because only the four EditTexts register this listener.
        if (hasFocus) {
            v.post(new Runnable() {
                @Override
                public void run() {
                    EditText editText = (EditText) v;
                    editText.setSelection(editText.getText().length());
                }
            });
        }
    }
}
