/*
 * Puts the three views PDFActivity uses, the PDF pager, its root layout and the page label, into
 * its fields, and unbind clears them again. The one-argument constructor searches the window's
 * decor view, while the other accepts any root. Each lookup throws if the id is missing or the
 * view has the wrong type.
 */
package com.quatavex.onlinekid.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class PDFActivity_ViewBinding implements Unbinder {
  private PDFActivity target;

  @UiThread
  public PDFActivity_ViewBinding(PDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFActivity_ViewBinding(PDFActivity target, View source) {
    this.target = target;

    target.pdfPager = Utils.findRequiredViewAsType(source, R.id.pdf_pager, "field 'pdfPager'", PDFViewPager.class);
    target.remotePdfRoot = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remotePdfRoot'", RelativeLayout.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFActivity target = this.target;
    // Because target is cleared first, a second unbind throws here and does not null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfPager = null;
    target.remotePdfRoot = null;
    target.tvPage = null;
  }
}
