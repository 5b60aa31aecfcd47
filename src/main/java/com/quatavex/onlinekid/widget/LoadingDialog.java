package com.quatavex.onlinekid.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quatavex.onlinekid.R;

/**
 * The spinning loading dialog of DialogUtil as a Dialog of its own, which a screen keeps and shows
 * itself.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.loading_dialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        ImageView img = findViewById(R.id.img);
        img.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading_dialong));
    }
}
