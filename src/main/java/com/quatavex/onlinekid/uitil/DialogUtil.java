/*
 * Keeps one shared loading dialog for the whole process. getInstance creates the holder once,
 * showDialog builds a new dialog with an animated image and shows it, dismissDialog hides it, and
 * isShowing reports its state. showDialog returns early while a dialog is already visible, so
 * repeated calls do not stack dialogs.
 */
package com.quatavex.onlinekid.uitil;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.quatavex.onlinekid.R;

/**
 * 各种dialog类
 */
public class DialogUtil {

    private static DialogUtil dialogUtil;

    private Dialog loadingDialog;

    private DialogUtil(Context context) {
        // Placeholder so dismissDialog and isShowing have an object before the first showDialog;
        // showDialog replaces it.
        loadingDialog = new ProgressDialog(context);
    }

    public static synchronized DialogUtil getInstance(Context context) {
        // Only the first call's context is used here; later calls get the same instance whatever
        // context they pass.
        if (dialogUtil == null) {
            dialogUtil = new DialogUtil(context);
        }
        return dialogUtil;
    }

    /**
     * 取消dialog
     */
    public void dismissDialog() {
        // Any exception from dismiss is printed and swallowed, so callers never see it.
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示dialog
     *
     * @param context context
     */
    public void showDialog(Context context) {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        // Each show builds a new dialog from the caller's context and replaces the previous
        // reference.
        loadingDialog = new Dialog(context, R.style.loading_dialog);

        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading_dialong);
        ImageView img = view.findViewById(R.id.img);

        img.startAnimation(animation);

        loadingDialog.setContentView(view);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public boolean isShowing(){
        if (loadingDialog!=null){
            return loadingDialog.isShowing();
        }else {
            return false;
        }
    }
}
