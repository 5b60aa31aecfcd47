/*
 * Base class for the app's screens. On its main path, onCreate reads the stored token, sets a
 * light status bar, inflates getLayoutId, binds views, creates the presenter, sets up swipe-back,
 * registers with EventBus and finally calls initView, in that order. onDestroy hides the progress
 * dialog, unregisters and tells the presenter to unSubscribe. A FinishEvent posted on EventBus
 * finishes every screen that registered. A press anywhere hides the soft keyboard, except in two
 * screens named by class, and a configuration change reapplies the app language.
 */
package com.quatavex.onlinekid.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.quatavex.onlinekid.MyApplication;
import com.quatavex.onlinekid.event.FinishEvent;
import com.quatavex.onlinekid.uitil.DialogUtil;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each SwipeBackActivityBase method delegates to mHelper, which exists only after onCreate has
 * taken its setup branch.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements SwipeBackActivityBase {
    public Context context;
    protected P mPresenter;
    public InputMethodManager imm;
    private SwipeBackActivityHelper mHelper;
    /**
     * Built during construction with this activity, before onCreate runs.
     */
    public RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * The stored user's api token, or "" when SPUtil has no user; it is read once in onCreate, so
     * a later login is not seen until the screen is created again.
     */
    protected String token;
    /**
     * When true, onCreate finishes any activity that is not the task root; it only has an effect
     * if it is true before super.onCreate runs.
     */
    protected boolean isWc = false;
    protected boolean isFill = false;
    /**
     * Captured once at the end of onCreate and not updated by onConfigurationChanged.
     */
    public Configuration cf;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = SPUtil.getUer(context) == null ? "" : SPUtil.getUer(context).getApi_token();
        // When this fails, the activity finishes without any setup, so mHelper and imm stay null
        // and it never registers with EventBus.
        if (isTaskRoot() || !isWc) {
            setAndroidNativeLightStatusBar(this,true);
            setContentView(getLayoutId());
            ButterKnife.bind(this);
            if (onCreatePresenter() != null) {
                mPresenter = onCreatePresenter();
            }
            // mHelper must exist before onPostCreate and the swipe-back methods, which all
            // dereference it.
            mHelper = new SwipeBackActivityHelper(this);
            mHelper.onActivityCreate();
            imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            context = this;
            // Registration does not throw for any subclass because goFlnish gives the class a
            // @Subscribe method, and EventBus rejects classes that have none.
            EventBus.getDefault().register(this);
            initView(savedInstanceState);
            cf=getResources().getConfiguration();
        } else {
            finish();
        }
    }

    protected abstract int getLayoutId();

    protected abstract P onCreatePresenter();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog before the window is torn down.
        hideDialog();
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            // mPresenter stays null when onCreatePresenter returned null, hence the check.
            mPresenter.unSubscribe();
        }
    }

    public void right(View v) {

    }

    public void back(View v) {
        finish();
    }

    //沉浸式状态栏
    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {

        // setSystemUiVisibility replaces all flags; true sets dark status icons, false keeps only
        // LAYOUT_STABLE, which clears the light-bar flag.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            //黑色字体图标
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        //适配小米手机
        MIUISetStatusBarLightMode(activity.getWindow(), dark);
        //适配魅族手机
        FlymeSetStatusBarLightMode(activity.getWindow(), dark);
    }

    public void setAndroidNativeLightStatusBarAny(Activity activity, boolean dark) {

        View decor = activity.getWindow().getDecorView();
        if (dark) {
            // Both branches add LAYOUT_FULLSCREEN, so content draws under the status bar whichever
            // icon color is chosen.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        //适配小米手机
        MIUISetStatusBarLightMode(activity.getWindow(), dark);
        //适配魅族手机
        FlymeSetStatusBarLightMode(activity.getWindow(), dark);
    }

    public  void setStatusBarColor(Activity activity, int colorId){
        // Below Lollipop the status bar color is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A colorId of 0 means no resource was given and gives a transparent bar.
            if (colorId != 0) {
                window.setStatusBarColor(activity.getResources().getColor(colorId));//设置状态栏颜色
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);//设置状态栏颜色
            }
        }
    }

    /**
     * Looks up a vendor LayoutParams class by name and its flag constant, then calls
     * setExtraFlags(value, mask): dark passes the flag as both, light passes 0 with the flag as
     * mask to clear it. If the class or method is missing, the exception is swallowed and false
     * returned.
     */
    private boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Reads a private static bit and a private int field on WindowManager.LayoutParams, then sets
     * or clears the bit. For example, with bit 4 and value 5, dark leaves 5 and light gives 1. Any
     * reflection failure leaves the window unchanged and returns false.
     */
    private boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changes to lp only take effect once they are written back to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    @Override
    public void startActivity(Intent intent) {

        super.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the class name of the resumed activity; onPause does not clear it, so it names
        // the last activity resumed.
        MyApplication.activity = getClass().getName();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The helper's post-create step must follow super so the window is set up.
        mHelper.onPostCreate();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent first so the activity underneath shows while this one
        // slides away.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFlnish(FinishEvent event) {
        finish();
    }

    /**
     * 显示进度条
     */
    public void showDialog(String msg) {
        DialogUtil.getInstance(this).showDialog(this);

    }


    public void hideDialog() {
        DialogUtil.getInstance(this).dismissDialog();
    }

    /**
     * 显示Toast
     */
    public void toast(String msg) {
        DisplayUtil.showLongToast(this, msg);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Screens are excluded by simple class name, so a subclass of either excluded screen with
        // another name still hides the keyboard.
        if (!TextUtils.equals(getClass().getSimpleName(), "PublishActivity") && !TextUtils.equals(getClass().getSimpleName(), "PracticeActivity")) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                View v = getCurrentFocus();
                if (v != null) {
                    // imm is set in onCreate's setup branch.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

        return super.onTouchEvent(event);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // onTouchEvent only receives touches that no view consumed, so the same check here also
        // covers presses on child views.
        if (!TextUtils.equals(getClass().getSimpleName(), "PublishActivity") && !TextUtils.equals(getClass().getSimpleName(), "PracticeActivity")) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (v != null) {

                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

        // An exception during dispatch is printed and the touch is reported as not handled by
        // returning false.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Reapplies the app language from MyApplication.language before super handles the change, so a
        // configuration change does not switch the displayed language.
        MyApplication.initLanguage(this,MyApplication.language);
        super.onConfigurationChanged(newConfig);
    }
}
