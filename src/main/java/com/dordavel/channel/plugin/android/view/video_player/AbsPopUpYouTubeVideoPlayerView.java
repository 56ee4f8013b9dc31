/*
 * Hosts a YouTube player view inside a subclass-supplied layout and reports its play state,
 * duration and position to the base class. setVideoId hides the built-in UI and waits for the
 * player to be ready. The ready callback stores the player, mutes it and loads the video at
 * getLatestSeconds. A listener treats PLAYING or BUFFERING as playing and drives the progress bar
 * in whole seconds. youTubePlayer stays null until that callback fires, so pause and volume calls
 * do nothing before then. clear releases the embedded view.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.youtube.player.PlayerConstants;
import com.dordavel.channel.plugin.android.view.youtube.player.YouTubePlayer;
import com.dordavel.channel.plugin.android.view.youtube.player.listener.AbstractYouTubePlayerListener;
import com.dordavel.channel.plugin.android.view.youtube.player.views.CHYouTubePlayerView;
import com.annimon.stream.Optional;

public abstract class AbsPopUpYouTubeVideoPlayerView extends AbsVideoPlayerView {

  abstract public int getLayoutId();

  public CHYouTubePlayerView playerYouTube;
  public ProgressBar progressBar;
  public View viewClickCover;
  public YouTubePlayer youTubePlayer;

  public AbsPopUpYouTubeVideoPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public AbsPopUpYouTubeVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public AbsPopUpYouTubeVideoPlayerView(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater.from(context).inflate(getLayoutId(), this);
    this.playerYouTube = findViewById(R.id.ch_playerYouTube);
    this.progressBar = findViewById(R.id.ch_progressYoutube);
    // This cover view, not the player, receives the click listener passed to setVideoId.
    this.viewClickCover = findViewById(R.id.ch_viewClickCover);
  }

  @Override
  public void clear() {
    super.clear();

    Optional.ofNullable(playerYouTube)
        .ifPresent(CHYouTubePlayerView::release);
  }

  @Override
  public void onVideoPaused() {
    Optional.ofNullable(youTubePlayer)
        .ifPresent(YouTubePlayer::pause);
  }

  public void setVideoId(
      String pluginKey, String roomId, String videoId, View.OnClickListener onClickListener) {
    // The id joins plugin key, room and video, e.g. "key:room:abc".
    super.setId(String.format("%s:%s:%s", pluginKey, roomId, videoId));

    // A null listener leaves any earlier listener in place.
    if (onClickListener != null) {
      viewClickCover.setOnClickListener(onClickListener);
    }

    Optional.ofNullable(playerYouTube)
        .ifPresent(player -> {
          player.getPlayerUiController().showUi(false);
          // The callback may run later, once the embedded player is ready; the stored reference is
          // what onVideoPaused and subclasses use.
          player.getYouTubePlayerWhenReady(youTubePlayer -> {
            this.youTubePlayer = youTubePlayer;
            this.youTubePlayer.mute();
            this.youTubePlayer.loadVideo(videoId, this.getLatestSeconds());
          });

          player.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
              // Buffering counts as playing; paused, ended and other states report not playing.
              changeVideoState(
                  (state == PlayerConstants.PlayerState.PLAYING) || (state == PlayerConstants.PlayerState.BUFFERING)
              );
            }
            @Override public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
              // The max is set to the total seconds, so later progress values are raw seconds
              // rather than a percentage, e.g. 95.7 s becomes 95.
              progressBar.setMax((int) duration);
            }
            @Override public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
              // Any exception from updating the bar or position is swallowed, so it does not
              // escape the player callback.
              try {
                progressBar.setProgress((int) second);
                changeVideoPosition((long) second);
              } catch (Exception e) {
                // ignored
              }
            }
          });
        });
  }
}
