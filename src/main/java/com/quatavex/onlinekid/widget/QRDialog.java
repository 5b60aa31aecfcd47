/*
 * Dialog that shows a QR code image for the text passed in, with a close button. The layout is set
 * and the views are bound in onCreate before the bitmap is drawn. Empty or null data falls back to
 * a fixed placeholder string, so an image is always shown.
 */
package com.quatavex.onlinekid.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.king.zxing.util.CodeUtils;

public class QRDialog extends Dialog {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    /**
     * Text to encode, kept from the constructor until onCreate uses it.
     */
    String data;

    public QRDialog(@NonNull Context context, String data) {
        super(context);
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr);
        // Binding must follow setContentView, because the views are found through the dialog
        // window's decor view.
        ButterKnife.bind(this);
        // TextUtils.isEmpty is true for null as well as an empty string, so both go to the
        // placeholder branch.
        if (!TextUtils.isEmpty(data)){
            // The side length comes from DisplayUtil.dip2px applied to 250, and both branches use
            // the same size.
            Bitmap bitmap = CodeUtils.createQRCode(data, DisplayUtil.dip2px(getContext(), 250.0F));
            ivQr.setImageBitmap(bitmap);
        }else {
            Bitmap bitmap = CodeUtils.createQRCode("暂无分享", DisplayUtil.dip2px(getContext(), 250.0F));
            ivQr.setImageBitmap(bitmap);
        }
    }

    @OnClick(R.id.iv_cancel)
    public void onViewClicked() {
        dismiss();
    }
}
