/*
 * Dialog whose texts come from the constructor and are put on its views in onCreate, once the
 * layout is bound. The four-argument form passes a null cancel text, which hides the cancel
 * button, so only confirm can report. Both buttons dismiss the dialog first, then report to the
 * listener.
 */
package com.quatavex.onlinekid.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.OnItemClickListener;

/**
 * Title, message and one or two buttons. The confirm button reports 1 to the listener, the
 * cancel button 0; both close the dialog. The listener may be null.
 */
public class KIDDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    String title;
    String message;
    String confirmText;
    /**
     * Null in the one-button form, which hides the cancel button.
     */
    String cancelText;
    OnItemClickListener listener;

    /**
     * The strings are only stored here; nothing is shown until onCreate runs when the dialog is
     * first shown.
     */
    public KIDDialog(@NonNull Context context, String title, String message, String confirmText, String cancelText, OnItemClickListener listener) {
        super(context);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.listener = listener;
    }

    public KIDDialog(@NonNull Context context, String title, String message, String buttonText, OnItemClickListener listener) {
        this(context, title, message, buttonText, null, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kid);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvConfirm.setText(confirmText);
        // GONE also takes the hidden button's space out of the layout, so confirm stands alone.
        if (cancelText == null) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancelText);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        dismiss();
        if (listener != null) {
            // Example: a tap on tv_cancel reports 0 and a tap on tv_confirm reports 1; no other
            // view is wired to this method.
            listener.OnClickItem(view.getId() == R.id.tv_confirm ? 1 : 0);
        }
    }
}
