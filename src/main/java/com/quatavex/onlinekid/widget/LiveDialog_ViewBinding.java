/*
 * Butter Knife binding for LiveDialog: it finds the required rv_live RecyclerView and nulls it on
 * unbind, which may be called only once. The one-argument form searches the window decor view.
 */
package com.quatavex.onlinekid.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class LiveDialog_ViewBinding implements Unbinder {
  private LiveDialog target;

  @UiThread
  public LiveDialog_ViewBinding(LiveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDialog_ViewBinding(LiveDialog target, View source) {
    this.target = target;

    // Throws if the layout has no rv_live view of type RecyclerView.
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLive = null;
  }
}
