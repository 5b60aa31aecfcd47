/*
 * Gives an activity the shared NETPresenter, built with the app's preferences and this activity as
 * its view. Results arrive in common, which is empty here so subclasses can override it.
 * showDialog() with no argument shows the progress dialog with an empty message.
 */
package com.quatavex.onlinekid.base;

import android.os.Bundle;

import com.quatavex.onlinekid.api.net.NETContract;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.api.net.NETPresenter;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;
import com.quatavex.onlinekid.widget.AnswerQuestionDialog;

public abstract class BaseNetActivity extends BaseActivity<NETPresenter> implements NETContract.View {

    protected AnswerQuestionDialog questionDialog;

    @Override
    protected NETPresenter onCreatePresenter() {
        return new NETPresenter(MySharedPreferencesUtils.getInstance(this), this);
    }



    @Override
    public void showDialog() {
        showDialog("");
    }

    @Override
    public void common(boolean success, Object data, String message, NETEnum netEnum) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
}
