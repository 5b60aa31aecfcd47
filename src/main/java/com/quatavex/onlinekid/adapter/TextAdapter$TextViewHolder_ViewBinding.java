/*
 * Butter Knife style binder for TextAdapter.TextViewHolder: the constructor looks up R.id.tv_text
 * in the row view and assigns it to tvText, and unbind() clears that field and the held target.
 */
package com.quatavex.onlinekid.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class TextAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private TextAdapter.TextViewHolder target;

  @UiThread
  public TextAdapter$TextViewHolder_ViewBinding(TextAdapter.TextViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextAdapter.TextViewHolder target = this.target;
    // A second unbind() call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
