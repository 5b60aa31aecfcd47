/*
 * Views implement toast so that a presenter can show them a short text message.
 */
package com.quatavex.onlinekid.base;

/**
 * @desc:BaseView
 */

public interface BaseView {

        void toast(String str);
    }
