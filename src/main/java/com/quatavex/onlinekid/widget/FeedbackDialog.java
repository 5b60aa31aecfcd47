package com.quatavex.onlinekid.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.OnItemBtnClickListener;
import com.quatavex.onlinekid.uitil.DisplayUtil;

/**
 * Asks for the classroom feedback text. Submitting hands the text (a String) to the listener as
 * its third argument and closes the dialog; empty text is refused with a hint.
 */
public class FeedbackDialog extends Dialog {
    @BindView(R.id.et_content)
    EditText etContent;
    OnItemBtnClickListener listener;

    public FeedbackDialog(@NonNull Context context, OnItemBtnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DisplayUtil.showLongToast(getContext(), getContext().getString(R.string.no_msg));
            return;
        }
        dismiss();
        listener.OnClickItem(0, 1, content);
    }
}
