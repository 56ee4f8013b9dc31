/*
 * Plays a file URL in an ExoPlayer inside a subclass-supplied layout, starting muted at
 * getLatestSeconds and reporting playback to the base class. setUrl builds and prepares the player
 * and installs a state listener. That listener starts a one-second polling subscription while
 * playWhenReady is true and stops it otherwise. Each tick reports whole seconds through
 * changeVideoPosition and sets the progress bar to a percentage of the duration. clear releases
 * both the subscription and the player, so setUrl must run again before playback can resume.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.annimon.stream.Optional;
import com.dordavel.com.google.android.exoplayer2.DefaultRenderersFactory;
import com.dordavel.com.google.android.exoplayer2.ExoPlayerFactory;
import com.dordavel.com.google.android.exoplayer2.Player;
import com.dordavel.com.google.android.exoplayer2.SimpleExoPlayer;
import com.dordavel.com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.dordavel.com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.dordavel.com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.dordavel.com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.dordavel.com.google.android.exoplayer2.ui.PlayerView;
import com.dordavel.com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.dordavel.com.google.android.exoplayer2.util.Util;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class AbsPopUpVideoPlayerView extends AbsVideoPlayerView {

  public Context context;
  public PlayerView playerAttachment;
  public SimpleExoPlayer exoPlayer;
  public ProgressBar progressBar;

  abstract public int getLayoutId();

  public AbsPopUpVideoPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public AbsPopUpVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public AbsPopUpVideoPlayerView(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    this.context = context;
    // getLayoutId runs during this constructor, before any subclass constructor body or field
    // initializer, so implementations must return a value that does not depend on subclass fields.
    LayoutInflater.from(context).inflate(getLayoutId(), this);
    this.playerAttachment = findViewById(R.id.ch_playerAttachment);
  }

  @Override
  public void setOnClickListener(View.OnClickListener clickListener) {
    // Clicks are routed to the player view instead of this container, so taps on the video surface
    // reach the listener.
    playerAttachment.setOnClickListener(clickListener);
  }

  public Subscription videoProgressSubscription;

  private void bindVideoProgress() {
    // Starts polling only when there is no live subscription, so repeated state callbacks while
    // playing do not stack several intervals.
    if (videoProgressSubscription == null || videoProgressSubscription.isUnsubscribed()) {
      // Clears any stale subscription and hides the bar; the first tick with a known duration
      // makes it visible again.
      unbindVideoProgress();

      // Poll the playback position once per second while playing
      videoProgressSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
          .onBackpressureLatest()
          .subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(o -> Optional.ofNullable(exoPlayer)
              .map(Player::getCurrentPosition)
              .ifPresent(position -> {
                // Integer division turns milliseconds into whole seconds, e.g. 65432 ms becomes
                // 65.
                changeVideoPosition(position / TimeUnit.SECONDS.toMillis(1));
                // Passes the raw position in milliseconds, which onDurationChange compares against
                // the total duration.
                onDurationChange(position);
              }));
    }
  }

  /**
   * The argument is the current position in ms, not a duration. The bar is shown and updated only
   * when the position is non-negative and the player reports a positive total; otherwise it is
   * left untouched.
   */
  private void onDurationChange(long duration) {
    Long playerDuration = Optional.ofNullable(this.exoPlayer)
        .map(SimpleExoPlayer::getDuration)
        .orElse(null);
    if (progressBar != null) {
      if (duration >= 0 && playerDuration != null && playerDuration > 0) {
        progressBar.setVisibility(View.VISIBLE);
        if (duration <= playerDuration) {
          // The multiply by 100 happens in long arithmetic before dividing, so it cannot overflow
          // int; e.g. 30000 of 120000 ms gives 25.
          progressBar.setProgress(Math.max(0, (int) (duration * 100 / playerDuration)));
        } else {
          // A position past the reported duration is clamped to a full bar.
          progressBar.setProgress(100);
        }
      }
    }
  }

  private void unbindVideoProgress() {
    Optional.ofNullable(progressBar)
        .ifPresent(p -> p.setVisibility(View.GONE));
    // The field is not nulled here; bindVideoProgress sees it as unsubscribed and is allowed to
    // start a new one.
    dispose(videoProgressSubscription);
  }

  @Override
  public void clear() {
    super.clear();

    dispose(videoProgressSubscription);
    videoProgressSubscription = null;

    Optional.ofNullable(exoPlayer)
        .ifPresent(player -> {
          player.release();
          // Nulling the field turns later polling ticks, onVideoPaused and volume changes into
          // no-ops.
          exoPlayer = null;
        });
  }

  @Override
  public void onVideoPaused() {
    Optional.ofNullable(exoPlayer)
        .ifPresent(p -> p.setPlayWhenReady(false));
  }

  /**
   * Does nothing for a null or already unsubscribed subscription, so it can be called repeatedly.
   */
  public void dispose(Subscription targetSubscription) {
    if (targetSubscription != null && !targetSubscription.isUnsubscribed()) {
      targetSubscription.unsubscribe();
    }
  }

  public AbsPopUpVideoPlayerView setUrl(String pluginKey, File file) {
    // The id joins the plugin key and file id, e.g. "key:42".
    setId(String.format("%s:%s", pluginKey, file.getId()));
    // The progress bar is looked up only here, so before setUrl it is null and progress updates
    // skip it.
    this.progressBar = findViewById(R.id.ch_popupPlayerProgress);

    AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
        new AdaptiveTrackSelection.Factory();

    DefaultTrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);

    exoPlayer = ExoPlayerFactory.newSimpleInstance(
        this.context, new DefaultRenderersFactory(this.context), trackSelector);
    exoPlayer.addListener(new Player.EventListener() {
      @Override
      public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Reports the intent to play (playWhenReady), not whether frames are actually playing or
        // buffering.
        changeVideoState(playWhenReady);
        if (playWhenReady) {
          bindVideoProgress();
        } else {
          unbindVideoProgress();
        }
        // Rewind to the start and stay paused once playback has ended
        if (playbackState == Player.STATE_ENDED) {
          // Seeking to 0 and clearing playWhenReady fires another state callback, which unbinds
          // progress and hides the bar.
          Optional.ofNullable(exoPlayer)
              .ifPresent(player -> {
                exoPlayer.seekTo(0);
                exoPlayer.setPlayWhenReady(false);
              });
        }
      }
    });
    playerAttachment.setPlayer(exoPlayer);
    // Zoom mode fills the view and crops the video to keep its aspect ratio.
    playerAttachment.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

    DefaultDataSourceFactory dataSourceFactory =
        new DefaultDataSourceFactory(
            this.context, Util.getUserAgent(this.context, "ChannelSDK"));

    // The media source reads the file as a single progressive stream from its URL.
    ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
        .createMediaSource(Uri.parse(file.getUrl()));
    exoPlayer.prepare(videoSource);
    exoPlayer.setPlayWhenReady(true);
    // Resume from the last known position, muted
    exoPlayer.seekTo(TimeUnit.SECONDS.toMillis(getLatestSeconds()));

    // Volume 0 starts playback muted; subclasses unmute on request.
    Optional.ofNullable(exoPlayer)
        .ifPresent(player -> player.setVolume(0));

    return this;
  }
}
