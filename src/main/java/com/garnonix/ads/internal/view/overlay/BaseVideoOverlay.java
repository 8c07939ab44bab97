/*
 * Base for full-size overlay layouts placed over an ad video. attach stores the AdContainer and
 * then calls onVideoViewChanged so subclasses can react. getVideoView hands the stored container
 * back to them.
 */
package com.garnonix.ads.internal.view.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.garnonix.ads.internal.view.AdContainer;

public abstract class BaseVideoOverlay extends RelativeLayout implements AdAttachable {
  private AdContainer videoView;

  public BaseVideoOverlay(Context context) {
    super(context);
  }

  public BaseVideoOverlay(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Only this constructor makes the overlay fill its parent; the one-argument constructor leaves
    // layout params unset.
    setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  @Override
  public void attach(AdContainer videoView) {
    this.videoView = videoView;

    // Called after the field is assigned, so an override can already use getVideoView.
    onVideoViewChanged(this.videoView);
  }

  // Hook for subclasses; does nothing by default.
  protected void onVideoViewChanged(AdContainer videoView) {

  }

  protected AdContainer getVideoView() {
    // Checked only when assertions are enabled; otherwise null is returned before attach has run.
    assert (videoView != null);
    return videoView;
  }
}
