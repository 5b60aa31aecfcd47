/*
 * Wraps Glide loads into ImageViews with fixed transformations and fallback drawables: circle crop
 * for user and teacher photos, fit-center for general images, rounded corners, or no transform.
 * setPhoto, setTeacherPhoto and rounded load through MyApplication.getContext(), so those requests
 * follow the application's lifecycle rather than a screen's. The other methods use the passed
 * context.
 */
package com.quatavex.onlinekid.uitil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.quatavex.onlinekid.MyApplication;
import com.quatavex.onlinekid.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUitl {
    //圆形图片
    public static void setPhoto(Context context, final ImageView imageView, Object url){
       // The same drawable serves as placeholder and error image, so the default avatar shows
       // while loading and on failure.
       Glide.with(MyApplication.getContext()).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())
               .error(R.drawable.iocn_photo)
               .placeholder(R.drawable.iocn_photo)
       ).into(imageView);
    }

    public static void setTeacherPhoto(final ImageView imageView, final Object url){
        Glide.with(MyApplication.getContext()).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.drawable.icon_teacher_photo)
                .placeholder(R.drawable.icon_teacher_photo)

        ).into(imageView);
    }

    public static void normalPhoto(Context context, final ImageView img,  Object url){

        // dontAnimate skips Glide's fade-in when the image arrives.
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new FitCenter())
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
        ).into(img);
    }
    /**
     * Unlike the three-argument overload, resId is used only on failure and no placeholder is set.
     */
    public static void normalPhoto(Context context, final ImageView img,  Object url,int resId ){
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new FitCenter())
                        .error(resId)
                        .dontAnimate()
                )
                .into(img);
    }

    public static void rounded(ImageView imageView, Object url,int round){
        // In RoundedCornersTransformation(round, 0), round is the corner radius and 0 is the
        // margin. No placeholder or error image is set.
        Glide.with(MyApplication.getContext()).load(url).
                apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(round, 0)))
                .into(imageView);
    }

    public static void roundedError(Context context, ImageView imageView, Object url,int round,int error){
        // error is used both while loading and on failure.
        Glide.with(context).load(url).
                apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(round, 0))
                        .error(error)
                        .placeholder(error)
                )
                .into(imageView);
    }

    public static void setCommon(Context context,final ImageView imageView, Object url){
        // Plain load with no transformation or fallback image.
        Glide.with(context).load(url).into(imageView);
    }
}
