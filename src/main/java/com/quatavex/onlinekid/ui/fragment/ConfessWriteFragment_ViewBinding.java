/*
 * Binds the fragment's four view fields by id and routes taps on both icons to onViewClicked,
 * where the clicked view's id picks the action. The constructor must run against the inflated
 * layout, since each lookup is required. unbind reverses the binding by nulling the fields and
 * removing both click listeners. It also clears target, so a second unbind throws.
 */
package com.quatavex.onlinekid.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class ConfessWriteFragment_ViewBinding implements Unbinder {
  private ConfessWriteFragment target;

  private View ivYunView;
  private View ivPrintView;

  @UiThread
  public ConfessWriteFragment_ViewBinding(final ConfessWriteFragment target, View source) {
    this.target = target;

    View view;
    // Holds on to each clickable view so unbind can remove its listener after the fragment's
    // fields are already cleared.
    view = Utils.findRequiredView(source, R.id.iv_yun, "field 'ivYun' and method 'onViewClicked'");
    target.ivYun = Utils.castView(view, R.id.iv_yun, "field 'ivYun'", ImageView.class);
    ivYunView = view;
    // The debouncing listener filters rapid repeated taps before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print, "field 'ivPrint' and method 'onViewClicked'");
    target.ivPrint = Utils.castView(view, R.id.iv_print, "field 'ivPrint'", ImageView.class);
    ivPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remotePdfRoot = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remotePdfRoot'", RelativeLayout.class);
    target.pdfPager = Utils.findRequiredViewAsType(source, R.id.pdf_pager, "field 'pdfPager'", PDFViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfessWriteFragment target = this.target;
    // Clearing target first marks the binding as used, so any second call fails here instead of
    // touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivYun = null;
    target.ivPrint = null;
    target.remotePdfRoot = null;
    target.pdfPager = null;

    ivYunView.setOnClickListener(null);
    ivYunView = null;
    ivPrintView.setOnClickListener(null);
    ivPrintView = null;
  }
}
