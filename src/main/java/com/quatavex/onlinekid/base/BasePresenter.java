/*
 * Base for presenters that tie one view to one model. attachModelView stores the view twice, as
 * mView for toast and inside mViewRef for getView and isAttach, and it also stores the model.
 * unSubscribe drops mView and then calls onDettach to clear the weak reference, after which
 * getView returns null. toast needs mView, so call it between attach and unSubscribe. Subclasses
 * implement received.
 */
package com.quatavex.onlinekid.base;

import android.content.Context;

import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;

import java.lang.ref.WeakReference;

/**
 * @desc：presenter基类
 */

public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {

    protected V mView;
    /**
     * 弱引用
     */
    public WeakReference<V> mViewRef;
    /**
     * 上下文
     */
    public Context mcontext;
    /**
     * Model数据层
     */
    protected M mModel;

    public MySharedPreferencesUtils sUtils;

    /**
     * The preferences helper is required at construction, before any view is attached.
     */
    public BasePresenter(MySharedPreferencesUtils sUtils){
        this.sUtils=sUtils;
    }

    /**
     * 取消订阅
     */
    public void unSubscribe() {
        if (mView != null) {
            mView = null;
        }
        // Clears the weak reference too, so isAttach turns false.
        onDettach();
    }

    /**
     * 绑定View和Model
     *
     * @param v       绑定View
     * @param model   绑定模型
     */
    public void attachModelView(V v, M model) {
        this.mView = v;
        mViewRef = new WeakReference<V>(v);
        mModel = model;
    }

    /**
     * 判断是否已经和Activity绑定
     *
     * @return 绑定的view
     */
    public V getView() {
       //判断是否已经和Activity绑定
        if (isAttach()) {
              return mViewRef.get();
           } else
            return null;
       }

  /**
     * 判断是否已经和Activity绑定
     */
    public boolean isAttach() {
        //判断是否已经和Activity绑定
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * 解除绑定view
     */
    public void onDettach() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public void toast(String str){
        mView.toast(str);
    }

    public abstract void received(Object obj);
}
