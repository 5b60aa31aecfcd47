/*
 * Placeholder view shown when there is no content: an inflated layout with an image and a text
 * line. The two attribute-taking constructors read the message from the noDataText attribute
 * before inflating, and init then binds the child views and shows it. setText later replaces the
 * message at runtime.
 */
package com.quatavex.onlinekid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.onlinekid.R;

public class NoDataView extends ConstraintLayout {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.text)
    TextView textView;
    /**
     * Holds the message until the layout exists. Only the attribute-reading constructors change it
     * before init.
     */
    private String text = "";

    public NoDataView(Context context) {
        super(context);
        init(context);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init(context);

    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init(context);

    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.noDataView);
        // getString returns null when the attribute is absent, and that null is what init passes
        // to the text view.
        text = typedArray.getString(R.styleable.noDataView_noDataText);
        typedArray.recycle();

    }

    /**
     * Inflation must come before bind: the binding looks up the image and text children inside
     * this view and fails if they are not there yet.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_no_data, this);
        ButterKnife.bind(this);
        textView.setText(text);
    }

    public void setText(String text) {
        this.text = text;
        textView.setText(text);
    }
}
