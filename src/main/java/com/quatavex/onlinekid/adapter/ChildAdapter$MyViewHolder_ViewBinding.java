/*
 * Fills the eight view fields of a ChildAdapter row holder from the row's views by id, and sets
 * them back to null on unbind. A missing id or a view of the wrong type makes the lookup fail with
 * the quoted field description.
 */
package com.quatavex.onlinekid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.onlinekid.R;

public class ChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChildAdapter.MyViewHolder target;

  @UiThread
  public ChildAdapter$MyViewHolder_ViewBinding(ChildAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    // line is fetched with findRequiredView and no type check, because its field is declared as a
    // plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvZhName = Utils.findRequiredViewAsType(source, R.id.tv_zh_name, "field 'tvZhName'", TextView.class);
    target.tvEnName = Utils.findRequiredViewAsType(source, R.id.tv_en_name, "field 'tvEnName'", TextView.class);
    target.tvAgo = Utils.findRequiredViewAsType(source, R.id.tv_ago, "field 'tvAgo'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ivDef = Utils.findRequiredViewAsType(source, R.id.iv_def, "field 'ivDef'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildAdapter.MyViewHolder target = this.target;
    // Because target is cleared just below, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.line = null;
    target.tvZhName = null;
    target.tvEnName = null;
    target.tvAgo = null;
    target.tvSex = null;
    target.tvEdit = null;
    target.ivDef = null;
  }
}
