/*
 * Builds a question dialog from an AnswerQuestionBean. onCreate writes the question and adds one
 * tappable row per option, in list order, into the options layout. When a row is tapped, it
 * compares its own index with the bean's answer.
 */
package com.quatavex.onlinekid.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.OnItemClickListener;
import com.quatavex.onlinekid.bean.AnswerQuestionBean;

/**
 * Puts the question to the parent. Picking the right option (index bean.getAnswer()) closes the
 * dialog and calls the listener with that index; a wrong pick says so and lets the parent try
 * again.
 */
public class AnswerQuestionDialog extends Dialog {
    private final AnswerQuestionBean bean;
    private OnItemClickListener listener;

    public AnswerQuestionDialog(@NonNull Context context, AnswerQuestionBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer_question);
        ((TextView) findViewById(R.id.tv_question)).setText(bean.getQuestion());
        final TextView tvWrong = findViewById(R.id.tv_wrong);
        LinearLayout llOptions = findViewById(R.id.ll_options);
        for (int i = 0; i < bean.getOptions().size(); i++) {
            // The copy is fixed per row, so each click handler checks its own option rather than
            // the loop's final index.
            final int index = i;
            TextView option = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_text_40, llOptions, false);
            option.setText(bean.getOptions().get(i));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == bean.getAnswer()) {
                        // Dismissing first means the listener runs with the dialog already closed.
                        dismiss();
                        if (listener != null) {
                            listener.OnClickItem(index);
                        }
                    } else {
                        // The hint stays shown after a wrong pick, and there is no limit on the
                        // number of tries.
                        tvWrong.setVisibility(View.VISIBLE);
                    }
                }
            });
            llOptions.addView(option);
        }
    }

    /**
     * The listener is read at tap time, so it may be set any time before the parent picks.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
