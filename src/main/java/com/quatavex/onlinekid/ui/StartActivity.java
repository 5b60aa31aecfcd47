package com.quatavex.onlinekid.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quatavex.onlinekid.MainActivity;
import com.quatavex.onlinekid.uitil.SPUtil;

/**
 * The launcher: the tabs when a login is stored, else the login screen.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SPUtil.isLogin(this) ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
