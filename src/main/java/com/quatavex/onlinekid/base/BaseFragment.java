/*
 * Base class for fragments. onCreateView creates the presenter, inflates and binds the layout,
 * reads the token and then hands off to initView. The fragment registers with EventBus in onCreate
 * and unregisters in onDestroy, where the presenter is also unsubscribed. A FinishEvent is
 * received but ignored unless a subclass overrides goFlnish.
 */
package com.quatavex.onlinekid.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.quatavex.onlinekid.event.FinishEvent;
import com.quatavex.onlinekid.uitil.DialogUtil;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;

    public InputMethodManager imm;
    protected String token;



    @Override
    public void onResume() {
        super.onResume();
    }

    //此方法在onCreate方法尔后
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getActivity is non-null while the view is being created.
        imm = (InputMethodManager)(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs each time the view is created, so a fragment whose view is rebuilt gets a new
        // presenter.
        P presenter = onCreatePresenter();
        if (presenter != null) {
            // the presenter of an earlier view lets go before the new one takes its place
            if (mPresenter != null) {
                mPresenter.unSubscribe();
            }
            mPresenter = presenter;
        }

        View rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // The token is "" when SPUtil has no stored user, and it is read again each time the view
        // is created.
        token = SPUtil.getUer(getActivity()) == null ? "" : SPUtil.getUer(getActivity()).getApi_token();
        initView(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration succeeds because goFlnish supplies a @Subscribe method.
        EventBus.getDefault().register(this);
    }

    protected abstract int getLayoutId();

    protected abstract P onCreatePresenter();


    protected abstract void initView(View rootView, Bundle savedInstanceState);

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFlnish(FinishEvent event) {

    }

    /**
     * 显示进度条
     */
    public void showDialog(String msg) {
        // Does nothing while the fragment is detached.
        if (getActivity() != null)
            DialogUtil.getInstance(getActivity()).showDialog(getActivity());

    }


    public void hideDialog() {
        DialogUtil.getInstance(getActivity()).dismissDialog();
    }


    public void toast(String msg) {
        DisplayUtil.showLongToast(getActivity(), msg);
    }

}
