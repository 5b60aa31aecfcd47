/*
 * Fills EditPersonalActivity's view fields from its layout and routes clicks to
 * target.onViewClicked, which switches on the view id. The clickable views are the country,
 * province and city rows and the save and cancel views. Seventeen fields are looked up, and five
 * of them also get click listeners; those views are remembered here so unbind can detach them.
 * Construction must follow setContentView, and unbind may be called only once, after which the
 * activity's fields are null.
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

public class EditPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind's null check relies on this.
   */
  private EditPersonalActivity target;

  /**
   * The five click views below are held apart from the activity's fields so their listeners can
   * still be removed after unbind nulls those fields.
   */
  private View llCountriesClickView;

  private View llProvinceClickView;

  private View llCityClickView;

  private View tvSaveClickView;

  private View tvCancelClickView;

  @UiThread
  public EditPersonalActivity_ViewBinding(EditPersonalActivity target) {
    // Looks views up under the decor view, so call it only after the layout has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonalActivity_ViewBinding(final EditPersonalActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view raises IllegalStateException with the quoted description. For
    // example, a layout without tv_account fails on this line.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etZhName = Utils.findRequiredViewAsType(source, R.id.et_zh_name, "field 'etZhName'", EditText.class);
    target.etEnName = Utils.findRequiredViewAsType(source, R.id.et_en_name, "field 'etEnName'", EditText.class);
    target.etWxNumber = Utils.findRequiredViewAsType(source, R.id.et_wx_number, "field 'etWxNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvCountries = Utils.findRequiredViewAsType(source, R.id.tv_countries, "field 'tvCountries'", TextView.class);
    target.ivCountries = Utils.findRequiredViewAsType(source, R.id.iv_countries, "field 'ivCountries'", ImageView.class);
    // The view is looked up once, then cast and stored both in the activity field and in
    // llCountriesClickView, because it is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.ll_countries, "field 'llCountries' and method 'onViewClicked'");
    target.llCountries = Utils.castView(view, R.id.ll_countries, "field 'llCountries'", LinearLayout.class);
    llCountriesClickView = view;
    // All five listeners forward to the same onViewClicked. The debouncing base class ignores
    // clicks that land before its posted re-enable runs, so a burst of taps gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.ivProvince = Utils.findRequiredViewAsType(source, R.id.iv_province, "field 'ivProvince'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onViewClicked'");
    target.llProvince = Utils.castView(view, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    llProvinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeZone = Utils.findRequiredViewAsType(source, R.id.tv_time_zone, "field 'tvTimeZone'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonalActivity target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the activity held, and any activity code that reads
    // them afterwards gets null.
    target.tvAccount = null;
    target.etZhName = null;
    target.etEnName = null;
    target.etWxNumber = null;
    target.etEmail = null;
    target.tvCountries = null;
    target.ivCountries = null;
    target.llCountries = null;
    target.tvProvince = null;
    target.ivProvince = null;
    target.llProvince = null;
    target.tvCity = null;
    target.ivCity = null;
    target.llCity = null;
    target.tvTimeZone = null;
    target.tvSave = null;
    target.tvCancel = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer reference the activity.
    llCountriesClickView.setOnClickListener(null);
    llCountriesClickView = null;
    llProvinceClickView.setOnClickListener(null);
    llProvinceClickView = null;
    llCityClickView.setOnClickListener(null);
    llCityClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
  }
}
