/*
 * Contract that ties the networking Model, View and Presenter together. The presenter's common
 * overloads choose a request by NETEnum. The model turns bean, token and files into a Retrofit
 * call. The view gets one callback per result, plus hooks to show and hide a dialog.
 */
package com.quatavex.onlinekid.api.net;

import com.quatavex.onlinekid.base.BaseModel;
import com.quatavex.onlinekid.base.BasePresenter;
import com.quatavex.onlinekid.base.BaseView;
import com.quatavex.onlinekid.bean.BaseGetBean;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public interface NETContract {
    interface Model extends BaseModel {
        Call<String> common(BaseGetBean bean, NETEnum netEnum);

        Call<String> common(NETEnum netEnum);

        Call<String> common(String hash_id, BaseGetBean bean, NETEnum netEnum);

        Call<String> common(String hash_id, BaseGetBean bean, String tag, List<File> lsit, NETEnum netEnum);
    }

    interface View extends BaseView {
        /**
         * state flags success, bean carries the result object, and netEnum tells the view which
         * request finished.
         */
        void common(boolean state, Object bean, String msg, NETEnum netEnum);

        void showDialog();

        void hideDialog();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(MySharedPreferencesUtils mySharedPreferencesUtils) {
            super(mySharedPreferencesUtils);
        }

        public abstract void common(BaseGetBean bean, NETEnum netEnum);

        public abstract void common(NETEnum netEnum);

        public abstract void common(String hash_id, BaseGetBean bean, NETEnum netEnum);

        public abstract void common(String hash_id, BaseGetBean bean, String tag, List<File> list, NETEnum netEnum);

        /**
         * Takes request parameters as a map rather than as a BaseGetBean.
         */
        public abstract void common(Map<String, String> map, NETEnum netEnum);
    }
}
