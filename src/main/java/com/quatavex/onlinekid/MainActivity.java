/*
 * Shows a bottom radio-button tab bar and swaps one of four fragments into the R.id.fragment
 * container whenever the checked tab changes. initView creates each fragment once and keeps it in
 * a field. It then registers this activity as the group's listener and checks a starting tab,
 * which fires onCheckedChanged and so shows the first fragment. onBackPressed leaves only after
 * two presses within 2000 ms.
 */
package com.quatavex.onlinekid;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.ui.fragment.CompleteFragment;
import com.quatavex.onlinekid.ui.fragment.HomeFragment;
import com.quatavex.onlinekid.ui.fragment.MyFragment;
import com.quatavex.onlinekid.ui.fragment.SubscribeFragment;
import com.quatavex.onlinekid.widget.MyDrawableRadioButton;

public class MainActivity extends BaseNetActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.rb_home)
    MyDrawableRadioButton rbHome;
    @BindView(R.id.rb_complete)
    MyDrawableRadioButton rbComplete;
    @BindView(R.id.rb_my)
    MyDrawableRadioButton rbMy;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    FragmentManager fragmentManager;
    HomeFragment homeFragment;
    CompleteFragment completeFragment;
    MyFragment myFragment;
    SubscribeFragment subscribeFragment;
    @Override
    protected void initView(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        homeFragment = new HomeFragment();
        completeFragment = new CompleteFragment();
        myFragment = new MyFragment();
        subscribeFragment=new SubscribeFragment();
        // The listener must be registered before the setChecked calls below, or the first check
        // would mark a button without loading any fragment.
        rgMain.setOnCheckedChangeListener(this);
        // A type of 3 opens on the rbMy tab; any other value, including the default 0 when the
        // extra is absent, opens on home.
        if (getType()==3) {
            rbMy.setChecked(true);
        } else {
            rbHome.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A transaction is begun on every change but committed only when the chosen fragment isn't
        // already added; otherwise it is left uncommitted.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (checkedId) {
            case R.id.rb_home:
                // isAdded prevents replacing a fragment with itself while it is already in the
                // container; replace otherwise removes whatever fragment the container holds.
                if (!homeFragment.isAdded()) {
                    fragmentTransaction.replace(R.id.fragment, homeFragment);
                    fragmentTransaction.commit();
                }
                break;
            case R.id.rb_complete:
                if (!completeFragment.isAdded()) {
                    fragmentTransaction.replace(R.id.fragment, completeFragment);
                    fragmentTransaction.commit();
                }
                break;
            case R.id.rb_my:
                if (!myFragment.isAdded()) {
                    fragmentTransaction.replace(R.id.fragment, myFragment);
                    fragmentTransaction.commit();
                }
                break;
            case R.id.rb_subscribe:
                if (!subscribeFragment.isAdded()) {
                    fragmentTransaction.replace(R.id.fragment, subscribeFragment);
                    fragmentTransaction.commit();
                }
                break;
        }
    }

    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always shows it.
     */
    long lastTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a toast at time t, then a press at t+1500 ms gives 1500 ≤ 2000 and exits; a
        // press at t+2500 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastTime > 2000) {
            lastTime = System.currentTimeMillis();
            toast(getString(R.string.two_pass));
        } else {
            super.onBackPressed();
        }
    }

    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;

    }
}
