/*
 * Full-screen ExoPlayer popup that adds a pair of volume buttons. Only one button is visible at a
 * time: buttonVideoVolumeOn shows while sound is on, and tapping it mutes. Each tap switches the
 * player volume and the buttons, reports the state to the base class and notifies listener. setUrl
 * re-syncs the buttons with the muted start set by the base class.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.util.Views;
import com.annimon.stream.Optional;
import rx.Subscription;

public class FullScreenPopUpVideoPlayerView extends AbsPopUpVideoPlayerView {

  @Override
  public int getLayoutId() {
    return R.layout.ch_view_popup_fullscreen_video_player;
  }

  public FullScreenPopUpVideoPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public FullScreenPopUpVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public FullScreenPopUpVideoPlayerView(Context context) {
    super(context);
    init();
  }

  public View buttonVideoVolumeOn;
  public View buttonVideoVolumeOff;
  public OnFullScreenPopUpClickListener listener;
  public Subscription hideControllerSubscription;

  private void init() {
    buttonVideoVolumeOn = findViewById(R.id.ch_buttonVideoVolumeOn);
    buttonVideoVolumeOff = findViewById(R.id.ch_buttonVideoVolumeOff);
    // Tapping the visible button moves to the opposite state, so the "on" button mutes.
    buttonVideoVolumeOn.setOnClickListener(view -> {
      applyVolumeButton(false);
      if (listener != null) {
        listener.onFullScreenPopUpClick();
      }
    });
    buttonVideoVolumeOff.setOnClickListener(view -> {
      applyVolumeButton(true);
      if (listener != null) {
        listener.onFullScreenPopUpClick();
      }
    });
  }

  @Override
  public void clear() {
    super.clear();
    // dispose tolerates null, so clear works even if no hide subscription was ever set.
    dispose(hideControllerSubscription);
    hideControllerSubscription = null;
  }

  /**
   * Sets volume to 1.0 or 0.0; before setUrl the player is null and only the buttons and base
   * state change.
   */
  private void applyVolumeButton(boolean optVolumeOn) {
    Optional.ofNullable(exoPlayer)
        .ifPresent(player -> player.setVolume(optVolumeOn ? 1.0f : 0.0f));
    Views.setVisibility(buttonVideoVolumeOn, optVolumeOn);
    Views.setVisibility(buttonVideoVolumeOff, !optVolumeOn);
    changeVideoVolumeState(optVolumeOn);
  }

  public FullScreenPopUpVideoPlayerView setListener(OnClickListener listener, OnFullScreenPopUpClickListener listener2) {
    // This reaches the parent override, which attaches the click listener to the player view.
    super.setOnClickListener(listener);
    this.listener = listener2;

    return this;
  }

  @Override
  public FullScreenPopUpVideoPlayerView setUrl(String pluginKey, File file) {
    super.setUrl(pluginKey, file);
    // Matches the buttons to the volume 0 that super.setUrl just applied.
    applyVolumeButton(false);

    return this;
  }
}
