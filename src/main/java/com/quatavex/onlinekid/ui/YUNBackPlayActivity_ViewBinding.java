/*
 * Looks up YUNBackPlayActivity's views in a root view and stores them in its fields; any id that
 * is missing or of the wrong class throws at once. Taps on the back image and on the play control
 * both go through debouncing listeners to the single onViewClicked(View), which tells them apart
 * by view id. unbind() clears every field and both listeners, and throws if called a second time.
 */
package com.quatavex.onlinekid.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberio.opengles.GLFrameSurface;
import com.lanberio.widget.PlaybackPlayerView;
import com.quatavex.onlinekid.R;

import pl.droidsonroids.gif.GifImageView;

public class YUNBackPlayActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is how a repeated unbind() is detected.
   */
  private YUNBackPlayActivity target;

  /**
   * Both clickable views are kept here so unbind() can detach their listeners after the activity's
   * fields are nulled.
   */
  private View ivBackClickView;

  private View portraitControlClickView;

  @UiThread
  public YUNBackPlayActivity_ViewBinding(YUNBackPlayActivity target) {
    // Searches the window's decor view, covering every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YUNBackPlayActivity_ViewBinding(final YUNBackPlayActivity target, View source) {
    this.target = target;

    View view;
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", GifImageView.class);
    // The view is looked up and cast in separate steps because the same reference also receives
    // the click listener and is kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can switch on its id; the same method
        // serves both buttons.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    // The custom player view must exist with this id and class, or binding fails here with the
    // field name in the message.
    target.offLineView = Utils.findRequiredViewAsType(source, R.id.off_line_view, "field 'offLineView'", PlaybackPlayerView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", GLFrameSurface.class);
    target.pvStudentVideoPlayer = Utils.findRequiredViewAsType(source, R.id.pv_student_video_player, "field 'pvStudentVideoPlayer'", GLFrameSurface.class);
    target.portraitSeekBar = Utils.findRequiredViewAsType(source, R.id.portrait_seekBar, "field 'portraitSeekBar'", SeekBar.class);
    // Bound the same way as the back image, so taps on the play control reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.portrait_control, "field 'portraitControl' and method 'onViewClicked'");
    target.portraitControl = Utils.castView(view, R.id.portrait_control, "field 'portraitControl'", ImageView.class);
    portraitControlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clOut = Utils.findRequiredViewAsType(source, R.id.cl_out, "field 'clOut'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YUNBackPlayActivity target = this.target;
    // Prevents a second clear, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.title = null;
    target.offLineView = null;
    target.playerView = null;
    target.pvStudentVideoPlayer = null;
    target.portraitSeekBar = null;
    target.portraitControl = null;
    target.clOut = null;
    target.tvTime = null;

    // Detaching the listeners removes their references to the activity before the saved views are
    // dropped.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    portraitControlClickView.setOnClickListener(null);
    portraitControlClickView = null;
  }
}
