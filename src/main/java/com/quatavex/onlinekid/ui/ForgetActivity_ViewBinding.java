/*
 * Connects ForgetActivity's view fields to the views in its layout and sends taps on five of those
 * views to the activity's single onViewClicked(View) handler. The constructor looks up each
 * required view by id, stores it in the activity's matching field and, for the clickable views,
 * keeps the view in a private field and installs a debouncing click listener. unbind() undoes this
 * once: it nulls the activity's fields, removes the listeners from the kept views and drops them.
 * A second unbind() call throws.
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
import com.quatavex.onlinekid.widget.TelCodeTextView;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(), so a null value marks bindings that were
   * already released.
   */
  private ForgetActivity target;

  /**
   * Each clickable view is kept here so that unbind() can remove the listener installed on it; the
   * activity's own field is nulled separately.
   */
  private View llAreaClickView;
  private View tvGetCodeClickView;
  private View tvLoginClickView;
  private View tvChangeClickView;
  private View tvNowRegisterClickView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole window content, and the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    // The view is looked up once as a plain View, so the same object can be cast into the field
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the single handler can tell the five sources apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvTelNote = Utils.findRequiredViewAsType(source, R.id.tv_tel_note, "field 'tvTelNote'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    // The cast requires a TelCodeTextView at this id; a plain TextView in the layout makes binding
    // throw here.
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TelCodeTextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCodeNote = Utils.findRequiredViewAsType(source, R.id.tv_code_note, "field 'tvCodeNote'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.tvNewPasswordNote = Utils.findRequiredViewAsType(source, R.id.tv_new_password_note, "field 'tvNewPasswordNote'", TextView.class);
    target.etRePassword = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'etRePassword'", EditText.class);
    target.tvPasswordNote = Utils.findRequiredViewAsType(source, R.id.tv_password_note, "field 'tvPasswordNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_register, "field 'tvNowRegister' and method 'onViewClicked'");
    target.tvNowRegister = Utils.castView(view, R.id.tv_now_register, "field 'tvNowRegister'", TextView.class);
    tvNowRegisterClickView = view;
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
    ForgetActivity target = this.target;
    // A second unbind() fails loudly instead of calling setOnClickListener on the kept views,
    // which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view hierarchy after
    // unbinding.
    target.tvArea = null;
    target.ivArea = null;
    target.llArea = null;
    target.etTel = null;
    target.tvTelNote = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvCodeNote = null;
    target.etNewPassword = null;
    target.tvNewPasswordNote = null;
    target.etRePassword = null;
    target.tvPasswordNote = null;
    target.tvLogin = null;
    target.tvChange = null;
    target.tvNowRegister = null;

    // Each listener holds the final target captured by the constructor, so removing the listeners
    // also removes the views' references to the activity.
    llAreaClickView.setOnClickListener(null);
    llAreaClickView = null;
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    tvChangeClickView.setOnClickListener(null);
    tvChangeClickView = null;
    tvNowRegisterClickView.setOnClickListener(null);
    tvNowRegisterClickView = null;
  }
}
