/*
 * Shows the account screen: the parent's name and phone, the default child's name with star and
 * medal counts, and entries for profile, child details, password change, language and logout.
 * Saved user details fill the header in initView, and a posted UserEvent fills it again. Each time
 * the header is filled, one achievement request is sent per default child. Requests go through
 * mPresenter.common, and every reply comes back to common(), which acts on its NETEnum type. A
 * successful logout reply clears stored preferences, posts FinishEvent and opens the login screen.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.onlinekid.MainActivity;
import com.quatavex.onlinekid.MyApplication;
import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.base.BaseNetFragment;
import com.quatavex.onlinekid.bean.GetCustomerInfoBean;
import com.quatavex.onlinekid.bean.GetStudentBean;
import com.quatavex.onlinekid.bean.StudentAchievementBean;
import com.quatavex.onlinekid.bean.UserDetailsBean;
import com.quatavex.onlinekid.config.SPConfig;
import com.quatavex.onlinekid.event.FinishEvent;
import com.quatavex.onlinekid.event.UserEvent;
import com.quatavex.onlinekid.ui.ChangePasswordActivity;
import com.quatavex.onlinekid.ui.LoginActivity;
import com.quatavex.onlinekid.ui.MyChildActivity;
import com.quatavex.onlinekid.ui.PersonalActivity;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;
import com.quatavex.onlinekid.uitil.SPUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseNetFragment {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_medal)
    TextView tvMedal;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.tv_chile_name)
    TextView tvChileName;
    @BindView(R.id.ll_chile_details)
    LinearLayout llChileDetails;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.cv_tool)
    CardView cvTool;
    Intent intent;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.view_top)
    View viewTop;
    /**
     * Last details accepted by setData; a null bean or one without a customer leaves it unchanged.
     */
    UserDetailsBean userDetailsBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_language)
    ImageView ivLanguage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Left empty, so calls to showDialog() on this fragment show nothing, while common() still
     * calls hideDialog() for each reply.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for customer info on every resume, using the stored user's token and customer id.
        mPresenter.common(SPUtil.getUer(getActivity()).getApi_token(),
                new GetCustomerInfoBean(SPUtil.getUer(getActivity()).getCustomer_id()), NETEnum.getCustomerInfo);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Above KitKat the top block is padded down by the status bar height so it sits below the
        // bar; older versions get no padding.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            clTop.setPadding(0, DisplayUtil.getStatusHeight(getActivity()), 0, 0);
        }
        // language is 1 or 2. The selected icon state stands for 1.
        ivLanguage.setSelected(MyApplication.language==1);
        setData(SPUtil.getUerDetails(getActivity()));
    }


    @OnClick({R.id.ll_personal, R.id.ll_chile_details, R.id.ll_change_password, R.id.tv_login_out,R.id.iv_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_language:
                // Toggles the value: 1 becomes 2, and any other value becomes 1.
                if (MyApplication.language==1){
                    MyApplication.language=2;
                }else {
                    MyApplication.language=1;
                }
                // The choice is saved first so it survives the restart below; then the icon and
                // the app locale are updated.
                MySharedPreferencesUtils.getInstance(getActivity()).setInt(SPConfig.LANGUAGE,MyApplication.language);
                ivLanguage.setSelected(MyApplication.language==1);
                MyApplication.initLanguage(getActivity(),MyApplication.language);
                intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("type", 3);
                // CLEAR_TASK with NEW_TASK drops the activities in the task, so MainActivity is
                // rebuilt under the new locale; it receives extra type 3.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_personal:
                intent = new Intent(getActivity(), PersonalActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_chile_details:
                intent = new Intent(getActivity(), MyChildActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_change_password:
                intent = new Intent(getActivity(), ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login_out:
                // With no stored user there is no session to end on the server. The local logout
                // runs at once, and the method returns without a request.
                if (SPUtil.getUer(getActivity())==null){
                    MySharedPreferencesUtils.getInstance(getActivity()).clear();
                    EventBus.getDefault().post(new FinishEvent());
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    Objects.requireNonNull(getActivity()).finish();
                    return;
                }
                // Server logout; the local cleanup waits for a successful reply in common().
                mPresenter.common(token,new GetCustomerInfoBean(SPUtil.getUer(getActivity()).getCustomer_id()), NETEnum.logout);
                break;
        }
    }

    /**
     * Runs on the main thread for each UserEvent delivered to this fragment and refills the header
     * through setData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUserData(UserEvent userEvent) {
        setData(userEvent.getUserDetailsBean());
    }

    private void setData(UserDetailsBean userDetailsBean) {
        // Returning early keeps the current header text and userDetailsBean as they were.
        if (userDetailsBean == null || userDetailsBean.getCustomer() == null) {
            return;
        }
        this.userDetailsBean = userDetailsBean;
        tvName.setText(DisplayUtil.getName(userDetailsBean.getCustomer().getChinese_name(), userDetailsBean.getCustomer().getEnglish_name()));
        tvTel.setText(DisplayUtil.getShowTel(userDetailsBean.getCustomer().getArea_phone_number(), userDetailsBean.getCustomer().getTelephone()));
        if (userDetailsBean.getStudents() != null) {
            for (UserDetailsBean.StudentsBean studentsBean : userDetailsBean.getStudents()) {
                // Every student flagged default sets the child name and sends its own achievement
                // request. With two defaults, the later one's name stays, and two replies set the
                // counts in arrival order.
                if (studentsBean.getIs_default() == 1) {
                    tvChileName.setText(DisplayUtil.getName(studentsBean.getChinese_name(), studentsBean.getEnglish_name()));
                    mPresenter.common(token, new GetStudentBean(studentsBean.getStudent_info_id()), NETEnum.getStudentAchievement);
                }
            }
        }
    }

    @Override
    public void common(boolean isOk, Object t, String msg, NETEnum type) {
        // The dialog is hidden for every reply type, including types the switch does not handle.
        hideDialog();
        switch (type) {
            case getStudentAchievement:
                if (isOk) {
                    // The cast relies on the presenter passing a StudentAchievementBean for this
                    // type; a failed reply leaves the counts unchanged.
                    StudentAchievementBean studentAchievementBean = (StudentAchievementBean) t;
                    tvStar.setText("" + studentAchievementBean.getSatisfaction());
                    tvMedal.setText("" + studentAchievementBean.getUnit());
                }
                break;
            case logout:
                if (isOk){
                    // The same local logout as the no-user branch in onViewClicked: preferences
                    // cleared, FinishEvent posted, login opened, and this activity finished.
                    MySharedPreferencesUtils.getInstance(getActivity()).clear();
                    EventBus.getDefault().post(new FinishEvent());
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    Objects.requireNonNull(getActivity()).finish();
                } else {
                    // On failure the stored session is kept and the server message is shown.
                    toast(msg);
                }
                break;
        }
    }
}
