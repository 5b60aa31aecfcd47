/*
 * Connects CompleteFragment's annotated view fields to views in the inflated layout and routes
 * clicks on the class-type row to onViewClicked. The constructor does every lookup at once and
 * fails as soon as a required view is missing or has the wrong type. unbind reverses this by
 * nulling each field and removing the click listener, and it may run only once.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CompleteFragment_ViewBinding implements Unbinder {
  private CompleteFragment target;

  private View llClassTypeView;

  @UiThread
  public CompleteFragment_ViewBinding(CompleteFragment target, View source) {
    this.target = target;

    View view;
    target.tvClassTypeName = Utils.findRequiredViewAsType(source, R.id.tv_class_type_name, "field 'tvClassTypeName'", TextView.class);
    target.ivClassType = Utils.findRequiredViewAsType(source, R.id.iv_class_type, "field 'ivClassType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_class_type, "field 'llClassType' and method 'onViewClicked'");
    target.llClassType = Utils.castView(view, R.id.ll_class_type, "field 'llClassType'", LinearLayout.class);
    // The row view is kept here so unbind can still detach its listener after the target's field
    // has been cleared.
    llClassTypeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding a click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cdNoData = Utils.findRequiredViewAsType(source, R.id.cd_no_data, "field 'cdNoData'", CardView.class);
    target.rvHistoryCourse = Utils.findRequiredViewAsType(source, R.id.rv_history_course, "field 'rvHistoryCourse'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.clOut = Utils.findRequiredViewAsType(source, R.id.cl_out, "field 'clOut'", ConstraintLayout.class);
    target.cvTitle = Utils.findRequiredViewAsType(source, R.id.cv_title, "field 'cvTitle'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassTypeName = null;
    target.ivClassType = null;
    target.llClassType = null;
    target.cdNoData = null;
    target.rvHistoryCourse = null;
    target.srl = null;
    target.clOut = null;
    target.cvTitle = null;

    llClassTypeView.setOnClickListener(null);
    llClassTypeView = null;
  }
}
