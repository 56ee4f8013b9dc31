/*
 * Full-screen YouTube popup with a pair of volume buttons, only one of which is visible at a time.
 * Tapping the visible button flips between muted and unmuted, updating the player, the buttons and
 * the base class state. Construction starts in the muted state.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Views;
import com.annimon.stream.Optional;

public class FullScreenPopUpYouTubeVideoPlayerView extends AbsPopUpYouTubeVideoPlayerView {

  @Override
  public int getLayoutId() {
    return R.layout.ch_view_popup_fullscreen_youtube_video_player;
  }

  public FullScreenPopUpYouTubeVideoPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public FullScreenPopUpYouTubeVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public FullScreenPopUpYouTubeVideoPlayerView(Context context) {
    super(context);
    init();
  }

  public View buttonVideoVolumeOn;
  public View buttonVideoVolumeOff;

  private void init() {
    buttonVideoVolumeOn = findViewById(R.id.ch_buttonVideoVolumeOn);
    buttonVideoVolumeOff = findViewById(R.id.ch_buttonVideoVolumeOff);
    buttonVideoVolumeOn.setOnClickListener(view -> applyVolumeButton(false));
    buttonVideoVolumeOff.setOnClickListener(view -> applyVolumeButton(true));
    // During construction youTubePlayer is still null, so this only sets the buttons and base
    // state; the audio is muted by setVideoId's ready callback.
    applyVolumeButton(false);
  }

  private void applyVolumeButton(boolean optVolumeOn) {
    // Until the player is ready, taps change the buttons and reported state but not the audio.
    Optional.ofNullable(youTubePlayer)
        .ifPresent(player -> {
          if (optVolumeOn) { player.unMute(); } else { player.mute(); }
        });
    Views.setVisibility(buttonVideoVolumeOn, optVolumeOn);
    Views.setVisibility(buttonVideoVolumeOff, !optVolumeOn);
    changeVideoVolumeState(optVolumeOn);
  }
}
