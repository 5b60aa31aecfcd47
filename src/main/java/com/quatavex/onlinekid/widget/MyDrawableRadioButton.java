/*
 * Radio button that, when built from XML, reads a size and a centring flag from its styled
 * attributes and resizes its top compound drawable to a square of that size. The attribute reading
 * and drawable sizing happen once, inside the attribute-taking constructors. onSizeChanged only
 * records the laid-out width and height into fields.
 */
package com.quatavex.onlinekid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.quatavex.onlinekid.R;

public class MyDrawableRadioButton extends AppCompatRadioButton {

    /**
     * Side length in pixels given to the top drawable: from the drawableSize attribute, otherwise
     * 24.
     */
    private int mDrawableSize;
    private boolean needCenter;
    private int width;
    private int height;

    /**
     * This constructor reads no attributes, so mDrawableSize stays 0 and any compound drawables
     * keep their own bounds.
     */
    public MyDrawableRadioButton(Context context) {
        super(context);
    }

    public MyDrawableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawable(context, attrs);


    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable, in left, top, right, bottom order. Only
     * that one is resized.
     */
    private void setDrawable(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyDrawableRadioButton);

        // The 24 fallback is already in pixels, not dp.
        mDrawableSize = typedArray.getDimensionPixelSize(R.styleable.MyDrawableRadioButton_drawableSize, 24);

        needCenter = typedArray.getBoolean(R.styleable.MyDrawableRadioButton_needCenter, false);
        // Recycling must come after every read, because a recycled TypedArray can no longer be
        // queried.
        typedArray.recycle();

        Drawable[] drawable = getCompoundDrawables();
        // A button without a top drawable keeps its drawables as they are.
        if (drawable[1] == null) {
            return;
        }

        if (needCenter) {
            Rect rect = new Rect(width / 2 - mDrawableSize, height / 2 - mDrawableSize, width / 2 + mDrawableSize, height / 2 + mDrawableSize);
            drawable[1].getPadding(rect);
        }

        // The bounds ignore the drawable's intrinsic size, so with a size of 48 pixels any icon is
        // drawn as a 48 by 48 square.
        drawable[1].setBounds(0, 0, mDrawableSize, mDrawableSize);

        // setCompoundDrawables keeps the bounds just set, and passing all four back makes the view
        // lay out the resized top drawable.
        setCompoundDrawables(drawable[0], drawable[1], drawable[2], drawable[3]);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    public MyDrawableRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDrawable(context, attrs);
    }


    /**
     * Only the field changes here; the bounds given to the drawable during construction are not
     * updated.
     */
    public void setDrawableSize(int drawableSize) {
        this.mDrawableSize = drawableSize;
    }
}
