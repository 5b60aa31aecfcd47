/*
 * Connects the listen-and-read fragment's layout to its fields. Five image buttons are looked up,
 * stored on the fragment and wired to its single onViewClicked handler. A container and a PDF
 * pager are looked up without listeners. The constructor binds everything at once and must run on
 * the UI thread after the view is inflated. unbind() reverses the binding and may run only once.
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

public class ListenReadFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private ListenReadFragment target;

  /**
   * The five click views are kept only so unbind() can detach their listeners.
   */
  private View ivReadClickView;

  private View ivPeakClickView;

  private View ivPlayClickView;

  private View ivShareClickView;

  private View ivPrintClickView;

  @UiThread
  public ListenReadFragment_ViewBinding(final ListenReadFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is absent, so a
    // layout without this id fails here rather than later with a null field; the same holds for
    // every lookup below.
    view = Utils.findRequiredView(source, R.id.iv_read, "field 'ivRead' and method 'onViewClicked'");
    target.ivRead = Utils.castView(view, R.id.iv_read, "field 'ivRead'", ImageView.class);
    ivReadClickView = view;
    // DebouncingOnClickListener drops taps repeated before it re-enables itself, so a quick double
    // tap reaches onViewClicked once. All five buttons share that handler, which tells them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_peak, "field 'ivPeak' and method 'onViewClicked'");
    target.ivPeak = Utils.castView(view, R.id.iv_peak, "field 'ivPeak'", ImageView.class);
    ivPeakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print, "field 'ivPrint' and method 'onViewClicked'");
    target.ivPrint = Utils.castView(view, R.id.iv_print, "field 'ivPrint'", ImageView.class);
    ivPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so unbind() only nulls their fields.
    target.remotePdfRoot = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remotePdfRoot'", RelativeLayout.class);
    target.pdfPager = Utils.findRequiredViewAsType(source, R.id.pdf_pager, "field 'pdfPager'", PDFViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenReadFragment target = this.target;
    // The target is cleared before the fields are reset, so the fields below are reset exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRead = null;
    target.ivPeak = null;
    target.ivPlay = null;
    target.ivShare = null;
    target.ivPrint = null;
    target.remotePdfRoot = null;
    target.pdfPager = null;

    // Each anonymous listener holds the fragment, so removing it stops the views from keeping the
    // fragment reachable.
    ivReadClickView.setOnClickListener(null);
    ivReadClickView = null;
    ivPeakClickView.setOnClickListener(null);
    ivPeakClickView = null;
    ivPlayClickView.setOnClickListener(null);
    ivPlayClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    ivPrintClickView.setOnClickListener(null);
    ivPrintClickView = null;
  }
}
