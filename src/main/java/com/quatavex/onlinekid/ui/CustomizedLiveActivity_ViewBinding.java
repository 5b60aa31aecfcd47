/*
 * Binds each annotated view of CustomizedLiveActivity from the source view by id and type, and
 * routes clicks on iv_back, tv_off_on, tv_send and tv_show_msg to its onViewClicked. The four
 * clickable views are kept so that unbind can detach their listeners. unbind nulls every bound
 * field and may run only once.
 */
package com.quatavex.onlinekid.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberio.opengles.GLFrameSurface;
import com.lanberio.widget.JYVideoView;
import com.lanberio.widget.LivePlayerView;
import com.quatavex.onlinekid.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * ButterKnife binder that owns the target reference and the clicked views between binding and
 * unbind.
 */
public class CustomizedLiveActivity_ViewBinding implements Unbinder {
  private CustomizedLiveActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View ivBackClick;

  private View tvOffOnClick;

  private View tvSendClick;

  private View tvShowMsgClick;

  @UiThread
  public CustomizedLiveActivity_ViewBinding(CustomizedLiveActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedLiveActivity_ViewBinding(final CustomizedLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // class, so layout changes have to keep every id listed here.
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", LivePlayerView.class);
    target.dbsStudent = Utils.findRequiredViewAsType(source, R.id.dbs_student, "field 'dbsStudent'", SurfaceView.class);
    target.ivStudent = Utils.findRequiredViewAsType(source, R.id.iv_student, "field 'ivStudent'", ImageView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", JYVideoView.class);
    target.dbsTeacher = Utils.findRequiredViewAsType(source, R.id.dbs_teacher, "field 'dbsTeacher'", GLFrameSurface.class);
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    target.tvTeacherIn = Utils.findRequiredViewAsType(source, R.id.tv_teacher_in, "field 'tvTeacherIn'", TextView.class);
    // This view gets the same listener even though onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.tv_off_on, "field 'tvOffOn' and method 'onViewClicked'");
    target.tvOffOn = Utils.castView(view, R.id.tv_off_on, "field 'tvOffOn'", TextView.class);
    tvOffOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clOut = Utils.findRequiredViewAsType(source, R.id.cl_out, "field 'clOut'", ConstraintLayout.class);
    // Bound as a plain View, so no type check is done for it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_msg, "field 'tvShowMsg' and method 'onViewClicked'");
    target.tvShowMsg = Utils.castView(view, R.id.tv_show_msg, "field 'tvShowMsg'", TextView.class);
    tvShowMsgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.glStudent = Utils.findRequiredViewAsType(source, R.id.gl_student, "field 'glStudent'", GLFrameSurface.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedLiveActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.gifView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.title = null;
    target.playView = null;
    target.dbsStudent = null;
    target.ivStudent = null;
    target.teacher = null;
    target.dbsTeacher = null;
    target.ivTeacher = null;
    target.tvTeacherIn = null;
    target.tvOffOn = null;
    target.clOut = null;
    target.view = null;
    target.listView = null;
    target.etMsg = null;
    target.tvSend = null;
    target.llChat = null;
    target.tvShowMsg = null;
    target.glStudent = null;

    // Removing the listeners stops the views from keeping the activity reachable through these
    // anonymous classes.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvOffOnClick.setOnClickListener(null);
    tvOffOnClick = null;
    tvSendClick.setOnClickListener(null);
    tvSendClick = null;
    tvShowMsgClick.setOnClickListener(null);
    tvShowMsgClick = null;
  }
}
