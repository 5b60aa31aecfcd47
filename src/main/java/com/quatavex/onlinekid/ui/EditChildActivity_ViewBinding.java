/*
 * Connects EditChildActivity's layout to its fields. The constructor looks up eight views by id
 * and stores them in the activity. It also hooks the birthday, save and cancel views so that a
 * click on any of them calls target.onViewClicked with the clicked view. The constructor needs the
 * activity's content view to exist already, and unbind may run only once: it nulls the activity's
 * fields and detaches the three listeners.
 */
package com.quatavex.onlinekid.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class EditChildActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private EditChildActivity target;

  /**
   * The birthday, save and cancel views are kept apart from the activity's fields so unbind can
   * still remove their click listeners after it has nulled those fields.
   */
  private View tvBirthdayClickView;

  private View tvSaveClickView;

  private View tvCancelClickView;

  @UiThread
  public EditChildActivity_ViewBinding(EditChildActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditChildActivity_ViewBinding(final EditChildActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type. A layout change therefore fails here at bind time rather than
    // later as a null field.
    target.etZhName = Utils.findRequiredViewAsType(source, R.id.et_zh_name, "field 'etZhName'", EditText.class);
    target.etEnName = Utils.findRequiredViewAsType(source, R.id.et_en_name, "field 'etEnName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayClickView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap on save calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditChildActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etZhName = null;
    target.etEnName = null;
    target.tvBirthday = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.tvSave = null;
    target.tvCancel = null;
    target.rgSex = null;

    tvBirthdayClickView.setOnClickListener(null);
    tvBirthdayClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
  }
}
