/*
 * Runs a Retrofit call asynchronously and unwraps the JSON envelope into PublicBean. HTTP 200 with
 * envelope code 200 passes data and message to callbackUrl. Any other envelope code passes the
 * server message to errorUrl. A non-200 HTTP status, an exception or a network failure passes the
 * generic net_error string. Also holds two parallel arrays mapping characters to HTML entities.
 */
package com.quatavex.onlinekid.uitil;

import com.alibaba.fastjson.JSON;
import com.quatavex.onlinekid.MyApplication;
import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.bean.PublicBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicCallUtil {
    /**
     * 网络请求的公用回调
     *
     * @param call        请求的实体类
     * @param callbackUrl 请求回调
     */
    public static void getService(Call<String> call, final CallbackUrl callbackUrl) {
        // Retrofit on Android delivers these callbacks on the main thread.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.code() == 200) {
                        String body = response.body();
                        LogUtil.e("this", body + "");
                        // A null body with HTTP 200 reaches neither callback.
                        if (body != null) {
                            PublicBean publicBean = JSON.parseObject(response.body(), PublicBean.class);
                            // For example, {"code":200,"data":"x","message":"ok"} gives
                            // callbackUrl("x","ok"), and code 401 with message "denied" gives
                            // errorUrl("denied").
                            if (publicBean.getCode() == 200) {
                                callbackUrl.callbackUrl(publicBean.getData(), publicBean.getMessage());
                            } else {
                                callbackUrl.errorUrl(publicBean.getMessage());

                            }
                        }

                    } else {
                        LogUtil.e("this", "body  " + response.body() + "\n" +
                                "code  " + response.code() + "\n" +
                                "msg  " + response.message());
                        callbackUrl.errorUrl(MyApplication.getContext().getString(R.string.net_error));


                    }
                } catch (Exception e) {
                    // Parse errors and exceptions thrown inside callbackUrl both land here, so a
                    // throwing callbackUrl is followed by errorUrl.
                    ExceptionUtil.handleException(e);
                    // The inner try keeps a failing errorUrl from escaping the Retrofit callback.
                    try {
                        callbackUrl.errorUrl(MyApplication.getContext().getString(R.string.net_error));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // LogUtil appends "" to the value, so a null message is logged as the text null.
                LogUtil.e("eee", t.getMessage());
                try {
                    callbackUrl.errorUrl(MyApplication.getContext().getString(R.string.net_error));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface CallbackUrl {

        /**
         * data receives the envelope's data field as a raw string.
         */
        void callbackUrl(String data, String message);

        /**
         * Receives either the server's message or the net_error string.
         */
        void errorUrl(String errorMessage);
    }


    /**
     * 字符 转其他 符号
     */
    public static String[] old = {";", "!", ">", "<", "(", ")", "+", "'", "\"", "#"};

    /**
     * Parallel to old: entry i is the numeric HTML entity for old[i], e.g. "<" maps to "&#60;".
     * Keep both arrays in the same order.
     */
    public static String[] newString = {"&#59;", "&#33;", "&#62;", "&#60;", "&#40;", "&#41;", "&#43;",
            "&#39;", "&#34;", "&#35;"};
}
