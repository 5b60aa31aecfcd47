package com.quatavex.onlinekid.config;

/**
 * Keys of the values kept in MySharedPreferencesUtils.
 */
public class SPConfig {
    /**
     * The raw login data (UserBean JSON).
     */
    public static final String USER = "user";
    /**
     * The picked phone area code (AllPhoneCodeBean.ListBean JSON).
     */
    public static final String PHONE_CODE = "phone_code";
    /**
     * The language, an int: 1 Chinese, 2 English.
     */
    public static final String LANGUAGE = "language";
}
