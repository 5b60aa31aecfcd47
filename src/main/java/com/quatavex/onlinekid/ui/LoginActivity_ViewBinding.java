/*
 * Connects a LoginActivity to its layout. The constructor looks up each view by id and stores it
 * into the activity's fields. For five of those views it also installs a click listener that
 * forwards the tapped view to the activity's onViewClicked. The clickable views are kept in fields
 * here so that unbind can later null the activity's fields and remove those listeners. The
 * activity's content must be set before binding, and unbind can run only once; a second call
 * throws.
 */
package com.quatavex.onlinekid.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

/**
 * Binds LoginActivity's views by id and routes their clicks to onViewClicked; unbind() reverses
 * both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private LoginActivity target;

  private View llAreaClickedView;

  private View tvForgetClickedView;

  private View tvLoginClickedView;

  private View tvTelLoginClickedView;

  private View tvNowRegisterClickedView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no view given, the lookup root is the activity's window decor view, so every view in
    // its content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the field in the quoted text, if the id is missing or
    // the view has another type, so a mismatched layout shows up at bind time.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    // Clickable views are first found as plain Views, so the same reference serves both the cast
    // field and the listener kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaClickedView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once. The activity tells the views apart by the View passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvTelNote = Utils.findRequiredViewAsType(source, R.id.tv_tel_note, "field 'tvTelNote'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvPasswordNote = Utils.findRequiredViewAsType(source, R.id.tv_password_note, "field 'tvPasswordNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel_login, "field 'tvTelLogin' and method 'onViewClicked'");
    target.tvTelLogin = Utils.castView(view, R.id.tv_tel_login, "field 'tvTelLogin'", TextView.class);
    tvTelLoginClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_register, "field 'tvNowRegister' and method 'onViewClicked'");
    target.tvNowRegister = Utils.castView(view, R.id.tv_now_register, "field 'tvNowRegister'", TextView.class);
    tvNowRegisterClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against unbinding twice. target is copied to a local first, so the activity's fields
    // can still be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.ivArea = null;
    target.llArea = null;
    target.etTel = null;
    target.tvTelNote = null;
    target.etPassword = null;
    target.tvPasswordNote = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.tvTelLogin = null;
    target.tvNowRegister = null;

    // Listeners are removed through the views kept here, not through the activity's fields, which
    // were just set to null above.
    llAreaClickedView.setOnClickListener(null);
    llAreaClickedView = null;
    tvForgetClickedView.setOnClickListener(null);
    tvForgetClickedView = null;
    tvLoginClickedView.setOnClickListener(null);
    tvLoginClickedView = null;
    tvTelLoginClickedView.setOnClickListener(null);
    tvTelLoginClickedView = null;
    tvNowRegisterClickedView.setOnClickListener(null);
    tvNowRegisterClickedView = null;
  }
}
