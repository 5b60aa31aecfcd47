/*
 * Interface fields are implicitly static final, so every model shares one ApiService built on
 * first use, and call is always null.
 */
package com.quatavex.onlinekid.base;

import com.quatavex.onlinekid.api.ApiService;
import com.quatavex.onlinekid.api.HttpUtil;

import retrofit2.Call;

public interface BaseModel<T extends BasePresenter> {

    Call<String> call = null;
    ApiService apiService = HttpUtil.getRetrofit().create(ApiService.class);

}
