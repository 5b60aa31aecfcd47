/*
 * Wires the registration screen's views into RegisterActivity's fields and sends clicks on six of
 * them to the activity's single onViewClicked method. The constructor looks up each view by id in
 * a source tree, which is the window's decor view by default. It stores each view in the activity
 * and keeps a private reference to every clickable view so that unbind can later detach its
 * listener. unbind clears the target first, then nulls every field it filled and removes the
 * listeners. That makes it a one-shot call: a second call throws IllegalStateException.
 */
package com.quatavex.onlinekid.ui;

import android.view.View;
import android.widget.CheckBox;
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
import com.quatavex.onlinekid.widget.TelCodeTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills; it becomes null in unbind, and that is how a repeated
   * unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Held only so unbind can remove the listener from the area row; the other ClickView fields do
   * the same for their views.
   */
  private View llAreaClickView;

  private View tvGetCodeClickView;

  private View tvUserAgreementClickView;

  private View tvUserPrivacyClickView;

  private View tvRegisterClickView;

  private View tvLoginClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the whole window decor view, so every id looked up below must exist in the
    // activity's content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted string names the field in that error message.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    // Clickable views are fetched untyped first because the same view is both stored as a field
    // and given a listener; castView then checks it is a LinearLayout before assignment.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaClickView = view;
    // Every clickable view forwards to the same onViewClicked, which has to tell them apart by
    // view id; the debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvTelNote = Utils.findRequiredViewAsType(source, R.id.tv_tel_note, "field 'tvTelNote'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    // The field is typed TelCodeTextView, so the layout must use that widget at tv_get_code or the
    // cast fails at bind time.
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TelCodeTextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCodeNote = Utils.findRequiredViewAsType(source, R.id.tv_code_note, "field 'tvCodeNote'", TextView.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.tvWxNote = Utils.findRequiredViewAsType(source, R.id.tv_wx_note, "field 'tvWxNote'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvPasswordNote = Utils.findRequiredViewAsType(source, R.id.tv_password_note, "field 'tvPasswordNote'", TextView.class);
    target.cbRead = Utils.findRequiredViewAsType(source, R.id.cb_read, "field 'cbRead'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "field 'tvUserPrivacy' and method 'onViewClicked'");
    target.tvUserPrivacy = Utils.castView(view, R.id.tv_user_privacy, "field 'tvUserPrivacy'", TextView.class);
    tvUserPrivacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor; after it returns, every bound field in the activity is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds any of these views, so code reading these fields
    // after unbind gets null.
    target.tvArea = null;
    target.ivArea = null;
    target.llArea = null;
    target.etTel = null;
    target.tvTelNote = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvCodeNote = null;
    target.etWx = null;
    target.tvWxNote = null;
    target.etPassword = null;
    target.tvPasswordNote = null;
    target.cbRead = null;
    target.tvUserAgreement = null;
    target.tvUserPrivacy = null;
    target.tvRegister = null;
    target.tvLogin = null;

    // Listeners are removed because each anonymous listener captured the activity; only the six
    // stored click views need this.
    llAreaClickView.setOnClickListener(null);
    llAreaClickView = null;
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    tvUserAgreementClickView.setOnClickListener(null);
    tvUserAgreementClickView = null;
    tvUserPrivacyClickView.setOnClickListener(null);
    tvUserPrivacyClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
  }
}
