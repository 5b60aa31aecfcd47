/*
 * Gives a fragment the shared NETPresenter, built from the host activity's preferences when
 * onCreateView asks for it, so getActivity must be non-null then. Results arrive in the empty
 * common, which subclasses override.
 */
package com.quatavex.onlinekid.base;

import com.quatavex.onlinekid.api.net.NETContract;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.api.net.NETPresenter;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;
import com.quatavex.onlinekid.widget.AnswerQuestionDialog;

public abstract class BaseNetFragment extends BaseFragment<NETPresenter> implements NETContract.View {

    protected AnswerQuestionDialog questionDialog;

    @Override
    protected NETPresenter onCreatePresenter() {
        return new NETPresenter(MySharedPreferencesUtils.getInstance(getActivity()), this);
    }


    @Override
    public void common(boolean success, Object data, String message, NETEnum netEnum) {

    }
}
