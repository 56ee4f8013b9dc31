/*
 * Drives one video ad tied to a NativeAd: builds a player, decides when it may play, tracks watch
 * time toward a reward, and reports errors and playback events to registered listeners. Playback
 * state lives in a VideoStatus stored as an extra on the NativeAd, so a new presenter for the same
 * ad resumes its position, sound and error state. setView must come before attach, because attach
 * and the player callbacks call the view without null checks; detach releases the player and saves
 * the position. The VideoAd detail is fetched lazily through a click request the first time it is
 * needed, and a 100 ms progress loop triggers the reward postback once the minimum watch time is
 * reached.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import c.d.c.j;
import c.k.b.a.a0_2;
import c.k.b.a.b0_2;
import c.k.b.a.c0_2;
import c.k.b.a.f1.v_2;
import c.k.b.a.k1.g0;
import c.k.b.a.l0;
import c.k.b.a.n0;
import c.k.b.a.p0;
import c.k.b.a.q_2;
import c.k.b.a.r_2;
import c.k.b.a.s0;
import c.k.b.a.x0.k;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.ad.ClickBeaconRequest;
import com.zenvitec.buzzad.benefit.core.ad.ClickUrlBuilder;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.AutoplayType;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.CreativeVideo;
import com.zenvitec.buzzad.benefit.core.models.UserPreferences;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.models.VideoAd;
import com.zenvitec.buzzad.benefit.core.video.VideoClickRequest;
import com.zenvitec.buzzad.benefit.presentation.click.ContinueListener;
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdPool;
import com.zenvitec.buzzad.benefit.presentation.os.AudioFocusChecker;
import com.zenvitec.buzzad.benefit.presentation.os.CallingStateChecker;
import com.zenvitec.buzzad.benefit.presentation.os.NetworkStatus;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardEventListener;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;
import com.zenvitec.buzzad.benefit.presentation.video.exoplayer.ExoPlayerComponentBuilder;
import com.zenvitec.buzzad.benefit.presentation.video.exoplayer.VideoPlayerView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.ads.AdsLoader;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * Subclasses supply only the media source and the landing URL; the playback, autoplay, reward and
 * error logic is shared here.
 */
public abstract class VideoAdPresenter implements VideoAdContract.Presenter {

    public final j requester;
    public final BuzzAdSessionRepository sessionRepository;
    public final CampaignInteractor campaignInteractor;
    public final NativeAd nativeAd;
    public final VideoPlayManager videoPlayManager;
    public final ExoPlayerComponentBuilder exoPlayerComponentBuilder;
    public final CallingStateChecker callingStateChecker;
    public final AudioFocusChecker audioFocusChecker;
    public final NetworkStatus networkStatus;
    public final String packageName;
    /**
     * Taken from the NativeAd's extras when one exists, so it outlives this presenter; several
     * presenters for the same NativeAd share one instance.
     */
    public final VideoStatus videoStatus;

    /**
     * Non-null exactly between attach and detach; isAttached, isMuted, getPlayedSeconds and most
     * actions test it before touching playback.
     */
    public s0 player;
    public v_2 mediaSource;

    public VideoAdContract.View view;
    public AdsLoader.a adViewProvider;
    /**
     * Set just before a click request is enqueued and cleared in both of its callbacks, so
     * overlapping calls to requestVideoClick return without sending a second request.
     */
    public boolean clickInProgress;
    public VideoAdContract.Presenter.ClickChecker clickChecker;
    /**
     * Stays null until a click request succeeds or the NativeAd already carries one; whether it is
     * null decides if playing from idle or going fullscreen needs a network round trip first.
     */
    public VideoAd videoAd;
    public VideoAdTracker videoAdTracker;

    /**
     * A set, so adding the same listener twice has no effect, and listeners are notified in no
     * fixed order.
     */
    public final HashSet<VideoEventListener> listeners = new HashSet<>();
    public RewardEventListener rewardEventListener;
    /**
     * Latched once, so onVideoStarted fires at most once per presenter; every later start is
     * reported as onResume.
     */
    public boolean videoStarted = false;
    /**
     * Blocks a second postback while one is in flight; both response callbacks reset it, so a
     * failed postback can be retried.
     */
    public boolean postbackRequested = false;
    /**
     * Latched true on the first state change that sees a duration over half a second and never
     * reset; the minimum-time check and onVideoEnded both depend on it.
     */
    public boolean durationKnown = false;
    /**
     * One-shot override: tryAutoplay consumes it on its first check, even if a later gate then
     * refuses to play.
     */
    public boolean autoPlayRequired;

    // 내부 상태값이 변하면서 handler postDelayed로 해당 Runnable이 실행된다.
    public Handler handler;
    /**
     * Runs every 100 ms while a handler exists. For an ad already participated it reports
     * ALREADY_PARTICIPATED once the minimum time is reached and stops the loop; otherwise it
     * refreshes the reward view and, at the threshold, records play time and asks for the
     * postback, which itself cancels the loop.
     */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (nativeAd.isParticipated()) {
                if (rewardEventListener != null && isMinimumTimeReached(VideoAdPresenter.this, getDurationMillis())) {
                    rewardEventListener.onFailure(RewardResult.ALREADY_PARTICIPATED);
                    cancelProgressUpdates();
                }
            } else {
                updateRewardProgress();
                if (isMinimumTimeReached(VideoAdPresenter.this, getDurationMillis())) {
                    trackPlayTime();
                    requestPostback();
                }
            }

            // requestPostback and cancelProgressUpdates may have nulled the handler earlier in
            // this same run; this check is what ends the loop instead of reposting.
            if (handler != null) {
                handler.postDelayed(this, 100L);
            }
        }
    };

    public boolean autoPlayEnabled = true;
    /**
     * Last seen listener values; the player listener acts only when a value differs from these, so
     * repeated callbacks with the same state do nothing.
     */
    public boolean lastPlayWhenReady = false;
    // idle state
    public int lastPlaybackState = 1;

    public VideoAdPresenter(
            Context context,
            j requester,
            BuzzAdSessionRepository sessionRepository,
            final NativeAd nativeAd,
            CampaignInteractor campaignInteractor,
            VideoPlayManager videoPlayManager,
            ExoPlayerComponentBuilder exoPlayerComponentBuilder,
            NetworkStatus networkStatus,
            CallingStateChecker callingStateChecker,
            AudioFocusChecker audioFocusChecker) {
        this.requester = requester;
        this.sessionRepository = sessionRepository;
        this.campaignInteractor = campaignInteractor;
        this.nativeAd = nativeAd;
        this.videoPlayManager = videoPlayManager;
        this.exoPlayerComponentBuilder = exoPlayerComponentBuilder;
        this.networkStatus = networkStatus;
        this.callingStateChecker = callingStateChecker;
        this.audioFocusChecker = audioFocusChecker;
        // Kept for building the click tracking URL in requestVideoClick.
        packageName = context.getPackageName();

        // Reuse the status an earlier presenter left on this NativeAd; otherwise create one and
        // store it so later presenters find it.
        if (nativeAd.hasExtra("EXTRA_KEY_VIDEO_STATUS")) {
            videoStatus = nativeAd.getExtra("EXTRA_KEY_VIDEO_STATUS");
        } else {
            videoStatus = new VideoStatus();
            nativeAd.setExtra("EXTRA_KEY_VIDEO_STATUS", videoStatus);
        }

        // A VideoAd stored after an earlier successful click request lets this presenter play
        // without requesting it again.
        if (nativeAd.hasExtra("EXTRA_KEY_VIDEO_AD")) {
            setVideoAd(nativeAd.getExtra("EXTRA_KEY_VIDEO_AD"));
        }
    }

    /**
     * Maps a failed click request to a status: code 9020 means already participated; any other
     * code with a non-empty message is a server error; an empty message is treated as a
     * recoverable network error. For example code 500 with an empty message gives
     * PLAY_ERROR_NETWORK_RECOVERABLE.
     */
    public static void handleServerError(final VideoAdPresenter presenter, final int code, final String message) {
        VideoErrorStatus status;
        if (code == 9020) {
            status = VideoErrorStatus.SERVER_ERROR_ALREADY_PARTICIPATED;
        } else if (!TextUtils.isEmpty(message)) {
            status = VideoErrorStatus.SERVER_ERROR;
        } else {
            status = VideoErrorStatus.PLAY_ERROR_NETWORK_RECOVERABLE;
        }

        presenter.notifyErrorListeners(status, message);
    }

    /**
     * Takes the user-facing text from the view, so the view must already be set.
     */
    public static void reportError(final VideoAdPresenter presenter, final VideoErrorStatus status) {
        String message = presenter.view.getErrorMessageFromVideoErrorStatus(status);
        presenter.notifyErrorListeners(status, message);
    }

    /**
     * Keeps the view and the stored layoutStatus in step; the postback callbacks read layoutStatus
     * to flip between Ended and Error.
     */
    public static void updateLayoutStatus(final VideoAdPresenter presenter, final VideoPlayerView.VideoLayoutStatus status) {
        presenter.view.updateVideoLayout(status);
        presenter.videoStatus.layoutStatus = status;
    }

    /**
     * False with no VideoAd, before the duration is known, with an unset duration, or when the ad
     * asks for no minimum (0 or less). Example: a minimum of 15 s and a position of 14.2 s gives
     * 15 played seconds after rounding up, so it returns true.
     */
    public static boolean isMinimumTimeReached(final VideoAdPresenter presenter, final long durationMillis) {
        if (presenter.videoAd == null) {
            return false;
        }

        boolean minimumTimeReached = false;
        // -9223372036854775807L marks an unset duration
        if (presenter.durationKnown && durationMillis != -9223372036854775807L) {
            int minimumTimeInSecond = presenter.videoAd.getMinimumTimeInSecond(durationMillis);
            if (minimumTimeInSecond > 0 && presenter.getPlayedSeconds() >= minimumTimeInSecond) {
                minimumTimeReached = true;
            }
        }
        return minimumTimeReached;
    }

    @Override
    public void addVideoEventListener(VideoEventListener listener) {
        listeners.add(listener);
    }

    /**
     * May return null; attach then skips the seek and autoplay, and playing from idle reports
     * PLAY_ERROR_UNKNOWN.
     */
    public abstract v_2 createMediaSource(
            final AdsLoader.a adViewProvider);

    /**
     * Builds a fresh player and media source each time, hooks the player listener, binds the
     * player to the view and registers with the play manager so other videos can stop this one. A
     * saved position is restored only when there is a media source and a network connection.
     */
    @Override
    public void attach(final AdsLoader.a adViewProvider) {
        player = exoPlayerComponentBuilder.buildExoPlayer();
        this.adViewProvider = adViewProvider;
        this.mediaSource = createMediaSource(adViewProvider);

        s0 player = this.player;

        // apply the scaling mode to every video renderer
        player.p();
        for (p0 renderer : player.b) {
            if (renderer.getTrackType() == 2) {
                n0 message = player.c_4.d(renderer);
                message.e(4);
                message.d(2);
                message.c();
            }
        }

        this.player.a(playerListener);
        this.view.setUpWithPlayer(this.player);
        // soundOn true maps to volume 0 here, matching toggleSound, which sets soundOn to true
        // when it mutes; this restores the saved mute state.
        setVolume(videoStatus.soundOn ? 0f : 1f);

        videoPlayManager.registerController(videoController);

        final long savedPlayTime = this.videoStatus.playTime;

        if (mediaSource != null && networkStatus.isConnected()) {
            if (savedPlayTime > 0) {
                this.player.seekTo(this.player.getCurrentWindowIndex(), savedPlayTime);
            }

            // When another video is already playing, tryAutoplay is not called at all; in that
            // case, or when autoplay is refused, the controller is shown so the user can start
            // playback.
            if (videoPlayManager.isPlayingAny() || !tryAutoplay()) {
                this.view.showController();
            }
        }

        // With saved progress on an unparticipated ad the reward view is left as is; with no
        // progress it is hidden until playback updates it.
        if (nativeAd.isParticipated()) {
            this.view.updateRewardViewParticipated();
        } else if (savedPlayTime <= 0) {
            this.view.hideRewardView();
        }

        // Pauses on an incoming ring and resumes on hang-up; stopped again in detach.
        callingStateChecker.start(new CallingStateChecker.CallingStateListener() {
            @Override
            public void onRinging() {
                pausePlayback();
            }

            @Override
            public void onHangOff() {
                resumePlayback();
            }
        });
    }

    /**
     * Does nothing while detached. Listeners and the stored volume change only when the value
     * differs, but the view's mute icon is refreshed on every call, with exactly 0 counted as
     * muted.
     */
    public final void setVolume(final float volume) {
        s0 player = this.player;
        if (player != null) {
            player.p();
            float clampedVolume = g0.m(volume, 0f, 1f);
            if (player.C != clampedVolume) {
                player.C = clampedVolume;
                player.i();
                for (k audioListener : player.g) {
                    audioListener.onVolumeChanged(clampedVolume);
                }
            }
            view.updateSoundMuted(volume == 0f);
        }
    }

    /**
     * With no checker every interaction is allowed; when the checker refuses, pause, resume,
     * replay and fullscreen all become no-ops.
     */
    @Override
    public boolean canClickVideo() {
        return clickChecker == null || clickChecker.canClick();
    }

    /**
     * Pauses first, then drops audio focus, the progress loop and the call watcher, and saves the
     * position before the player is released. After unregistering, playAny lets the play manager
     * start another registered video in this one's place.
     */
    @Override
    public void detach() {
        if (player != null) {
            pausePlayback();
            audioFocusChecker.abandonAudioFocus();
            cancelProgressUpdates();
            callingStateChecker.stop();
            // An ended video saves 0, so the next attach neither seeks nor shows stale reward
            // progress.
            videoStatus.playTime = isPlaybackEnded() ? 0L : player.getCurrentPosition();
            player.b(playerListener);

            // release the player
            s0 exoPlayer = player;
            exoPlayer.p();
            q_2 noisyManager = exoPlayer.n;
            if (noisyManager.c) {
                noisyManager.a.unregisterReceiver(noisyManager.b);
                noisyManager.c = false;
            }
            exoPlayer.p.a = false;
            exoPlayer.q.a = false;
            r_2 focusManager = exoPlayer.o;
            focusManager.c_4 = null;
            focusManager.a();
            a0_2 playerImpl = exoPlayer.c_4;
            Log.i("ExoPlayerImpl", "Release " + Integer.toHexString(System.identityHashCode(playerImpl)) + " ["
                    + "ExoPlayerLib/2.11.4" + "] [" + g0.e + "] [" + c0_2.b() + "]");
            b0_2 internalPlayer = playerImpl.f;
            // Blocks until the player's worker thread marks the release done; an
            // InterruptedException does not end the wait, and the interrupt flag is restored
            // afterwards so the caller can still see it.
            synchronized (internalPlayer) {
                if (!internalPlayer.w && internalPlayer.h.isAlive()) {
                    internalPlayer.g.c(7);
                    boolean interrupted = false;
                    while (!internalPlayer.w) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            interrupted = true;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            playerImpl.e.removeCallbacksAndMessages(null);
            playerImpl.t = playerImpl.e(false, false, false, 1);
            exoPlayer.h();
            Surface surface = exoPlayer.t;
            if (surface != null) {
                if (exoPlayer.u) {
                    surface.release();
                }
                exoPlayer.t = null;
            }
            v_2 playerMediaSource = exoPlayer.D;
            if (playerMediaSource != null) {
                playerMediaSource.d(exoPlayer.m);
                exoPlayer.D = null;
            }
            if (exoPlayer.J) {
                throw null;
            }
            exoPlayer.l.removeEventListener(exoPlayer.m);
            exoPlayer.E = Collections.emptyList();

            // The view is unbound before the field is nulled, so isAttached turns false only once
            // nothing refers to the released player.
            view.setUpWithPlayer(null);
            player = null;
            videoPlayManager.unregisterController(videoController);
            videoPlayManager.playAny();
        }

        // Cleared even when no player was attached.
        adViewProvider = null;
    }

    /**
     * A new tracker is built for every VideoAd, so play time and postbacks always go to the
     * current ad; before the first call the tracker is null and trackPlayTime skips.
     */
    public void setVideoAd(VideoAd videoAd) {
        this.videoAd = videoAd;
        videoAdTracker = new VideoAdTracker(requester, videoAd);
    }

    /**
     * Null or empty means landing does nothing, and a null value hides the go-to button after a
     * click request succeeds.
     */
    public abstract String getLandingUrl();

    /**
     * Returns silently while a request is pending. An empty click URL reports PLAY_ERROR_UNKNOWN
     * to the event listeners, and the given listener is not called in that case.
     */
    public final void requestVideoClick(final VideoClickRequest.VideoClickRequestListener listener) {
        if (clickInProgress) {
            return;
        }

        final Ad ad = nativeAd.getAd();

        String clickUrl = ad.getCreative().getClickUrl();
        if (TextUtils.isEmpty(clickUrl)) {
            reportPlayError(VideoErrorStatus.PLAY_ERROR_UNKNOWN);
            return;
        }

        // Without a profile the URL is built with a null user id and device id 0.
        final UserProfile userProfile = sessionRepository.getUserProfile();
        final String userId = userProfile == null ? null : userProfile.getUserId();
        final int deviceId = userProfile == null ? 0 : userProfile.getUserDeviceId();

        String trackingUrl = new ClickUrlBuilder(clickUrl)
                .ad(ad)
                .packageName(packageName)
                .unitDeviceToken(userId)
                .deviceId(deviceId)
                .build();

        // Set before enqueueing so that a call arriving before the response is dropped by the
        // guard above.
        clickInProgress = true;
        final VideoClickRequest request = new VideoClickRequest(
                trackingUrl,
                ad.getCreative(),
                new VideoClickRequest.VideoClickRequestListener() {
                    @Override
                    public void onSuccess(VideoAd videoAd) {
                        clickInProgress = false;
                        setVideoAd(videoAd);
                        nativeAd.setExtra("EXTRA_KEY_VIDEO_AD", VideoAdPresenter.this.videoAd);
                        listener.onSuccess(videoAd);
                        view.updateGoToButtonVisibility(getLandingUrl() != null);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        clickInProgress = false;
                        listener.onFailure(code, message);
                    }
                }
        );

        requester.a(request);
    }

    public final void reportPlayError(final VideoErrorStatus status) {
        String message = view.getErrorMessageFromVideoErrorStatus(status);
        notifyErrorListeners(status, message);
    }

    @Override
    public boolean isAttached() {
        return player != null;
    }

    /**
     * Shared path for every error report; all registered listeners get the same status and
     * message.
     */
    public final void notifyErrorListeners(final VideoErrorStatus status, final String message) {
        for (VideoEventListener listener : listeners) {
            listener.onError(status, message);
        }
    }

    /**
     * One beacon request per URL; an empty collection sends nothing.
     */
    public void sendClickBeacons(Collection<String> beaconUrls) {
        for (String url : beaconUrls) {
            requester.a(new ClickBeaconRequest(url));
        }
    }

    /**
     * Only acts on a non-empty URL; playback pauses so the video does not keep running behind the
     * landing page.
     */
    @Override
    public void landing() {
        String landingUrl = getLandingUrl();

        if (!TextUtils.isEmpty(landingUrl)) {
            view.showLandingPage(landingUrl, nativeAd);
            pausePlayback();

            for (VideoEventListener listener : listeners) {
                listener.onLanding();
            }
        }
    }

    /**
     * Skips when no tracker exists yet or nothing has been played; for example a position of 300
     * ms rounds up to 1 s and is tracked, while 0 ms is not.
     */
    public void trackPlayTime() {
        if (videoAdTracker == null) {
            return;
        }

        long playedSeconds = getPlayedSeconds();
        if (playedSeconds <= 0) {
            return;
        }

        videoAdTracker.trackPlayTime(playedSeconds);
    }

    /**
     * calc played seconds
     *
     * if played 10.1s, it will return 11
     * @return played seconds ceiled(currentPosition).
     */
    public final long getPlayedSeconds() {
        if (player == null) {
            return 0;
        }

        return (long) Math.ceil(player.getCurrentPosition() / 1000.0f);
    }

    /**
     * Returns the unset value while detached, so the minimum-time check and the reward progress
     * treat a detached presenter like an unknown duration.
     */
    public final long getDurationMillis() {
        return player == null ? -9223372036854775807L : player.getDuration();
    }

    /**
     * After a failed postback the button retries the postback instead of opening the landing page.
     */
    @Override
    public void onGoToButtonClicked() {
        if (videoStatus.hasError()) {
            requestPostback();
        } else {
            landing();
        }
    }

    /**
     * Marking the video ended keeps tryAutoplay from restarting it until resume, replay or
     * fullscreen clears the flag.
     */
    @Override
    public void onPauseClicked() {
        pausePlayback();
        videoStatus.ended = true;
    }

    /**
     * Playback resumes only if the campaign interactor calls back with onContinue.
     */
    @Override
    public void onPlayClicked() {
        campaignInteractor.click(nativeAd, new ContinueListener() {
            @Override
            public void onContinue() {
                resumePlayback();
            }
        });
    }

    /**
     * Receives player state changes; the handling is split by which value changed, and the last
     * values are saved only after all of it, so every branch compares against the previous state.
     * The view hears about the change last.
     */
    public final l0.c_2 playerListener = new l0.b() {

        @Override
        public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {

            // playWhenReady turning false is treated as a pause: record play time, release audio
            // focus, stop the progress loop and notify listeners.
            if (lastPlayWhenReady != playWhenReady) {
                if (!playWhenReady) {
                    // Media player has been paused
                    trackPlayTime();
                    audioFocusChecker.abandonAudioFocus();
                    cancelProgressUpdates();
                    for (VideoEventListener listener : listeners) {
                        listener.onPause();
                    }
                } else {
                    // Other registered videos are stopped first so only one plays at a time.
                    videoPlayManager.stopOthers(videoController);

                    if (player != null) {
                        // Audio focus is requested only when sound is audible; only a permanent
                        // focus loss pauses, transient losses are ignored.
                        if (!isMuted()) {
                            audioFocusChecker.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
                                @Override
                                public void onAudioFocusChange(int focusChange) {
                                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                                        pausePlayback();
                                    }
                                }
                            });
                        }
                        // Starts the progress loop only when none is running, so resuming never
                        // creates a second loop.
                        if (handler == null) {
                            handler = new Handler();
                            handler.post(progressRunnable);
                        }
                    }

                    // idle state
                    if (playbackState == 1) {
                        // Idle means the media has not been prepared. Without a source or player
                        // this is an error; with a known VideoAd the source is prepared at once;
                        // otherwise the VideoAd is fetched first behind a loading view and the
                        // source prepared on success.
                        if (mediaSource == null || player == null) {
                            reportPlayError(VideoErrorStatus.PLAY_ERROR_UNKNOWN);
                            pausePlayback();
                        } else if (videoAd != null) {
                            player.g(mediaSource, false, false);
                        } else {
                            view.showLoading();
                            requestVideoClick(new VideoClickRequest.VideoClickRequestListener() {
                                @Override
                                public void onSuccess(VideoAd videoAd) {
                                    view.hideLoading();
                                    // The presenter may have been detached while the request was
                                    // pending.
                                    if (player != null && mediaSource != null) {
                                        player.g(mediaSource, false, false);
                                    }
                                }

                                @Override
                                public void onFailure(int code, String message) {
                                    view.hideLoading();
                                    handleServerError(VideoAdPresenter.this, code, message);
                                    pausePlayback();
                                }
                            });
                            // Click beacons are sent right after requestVideoClick returns,
                            // whatever the request's outcome.
                            sendClickBeacons(nativeAd.getAd().getClickBeacons());
                        }
                    }

                    // Counts as a first start only at position 0 on an ad not yet participated; a
                    // resume after pausing, or any start of a participated ad, is reported as
                    // onResume.
                    if (!videoStarted && player.getCurrentPosition() <= 0 && !nativeAd.isParticipated()) {
                        videoStarted = true;
                        for (VideoEventListener listener : listeners) {
                            listener.onVideoStarted();
                        }
                    } else {
                        for (VideoEventListener listener : listeners) {
                            listener.onResume();
                        }
                    }
                }
            }

            if (playbackState != lastPlaybackState) {
                // a duration over 500ms counts as known
                if (player.getDuration() > 500L) {
                    durationKnown = true;
                }

                // ended state
                if (playbackState == 4) {
                    // The ended state alone is not enough; the position must also have reached a
                    // set duration. The layout shows Error if a postback failed before, and the
                    // saved position resets so a later attach starts from the beginning.
                    if (isPlaybackEnded()) {
                        trackPlayTime();
                        VideoPlayerView.VideoLayoutStatus status = videoStatus.hasError() ? VideoPlayerView.VideoLayoutStatus.Error : VideoPlayerView.VideoLayoutStatus.Ended;
                        updateLayoutStatus(VideoAdPresenter.this, status);
                        videoStatus.playTime = 0L;

                        // onVideoEnded is sent only when a real duration was seen; otherwise the
                        // progress loop is stopped here instead.
                        if (durationKnown) {
                            for (VideoEventListener listener : listeners) {
                                listener.onVideoEnded();
                            }
                        } else {
                            // stop reporting progress when the duration of the
                            // video that is played is not known
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                }
            }

            lastPlayWhenReady = playWhenReady;
            lastPlaybackState = playbackState;
            view.onPlayerStateChanged(playWhenReady, playbackState);
        }

        @Override
        public void d(final ExoPlaybackException error) {
            if (!networkStatus.isConnected()) {
                reportError(VideoAdPresenter.this, VideoErrorStatus.PLAY_ERROR_NETWORK_RECOVERABLE);
            } else {
                boolean oomOccurred = error.getCause() instanceof OutOfMemoryError
                        || (error.getCause() != null && error.getCause().getCause() instanceof OutOfMemoryError);
                if (oomOccurred) {
                    if (nativeAd.isParticipated()) {
                        if (rewardEventListener != null) {
                            rewardEventListener.onFailure(RewardResult.ALREADY_PARTICIPATED);
                        }
                        cancelProgressUpdates();
                    } else {
                        requestPostback();
                        BuzzAdBenefit.getInstance().getCore().getVersionContext().markThisVersionOomOccurred();
                    }
                } else {
                    reportError(VideoAdPresenter.this, VideoErrorStatus.PLAY_ERROR_NETWORK_UNRECOVERABLE);
                }
            }

            view.hideLoading();
            pausePlayback();
        }
    };

    /**
     * The handle the play manager uses; play goes through tryAutoplay, so manager-started playback
     * follows the same preferences and gates as autoplay.
     */
    public final VideoPlayManager.VideoController videoController = new VideoPlayManager.VideoController() {
        @Override
        public boolean isPlaying() {
            return player != null && player.getPlayWhenReady();
        }

        @Override
        public boolean play() {
            return tryAutoplay();
        }

        @Override
        public void stop() {
            pausePlayback();
        }
    };

    /**
     * Checks in order: attached, a media source and a network connection, not ended by the user,
     * autoplay enabled; then the one-shot request wins, a participated ad never autoplays, and
     * otherwise the user's autoplay preference, the creative's setting, or on-Wi-Fi decides.
     * Playback starts only if that says yes, a session exists and there is no error. Example: no
     * preference and a creative that is not a CreativeVideo give ON_WIFI, so it plays only on
     * Wi-Fi.
     */
    public final boolean tryAutoplay() {
        if (player == null) {
            return false;
        }

        if (mediaSource == null || !networkStatus.isConnected()) {
            return false;
        }

        boolean shouldAutoplay = false;
        if (!videoStatus.ended && autoPlayEnabled) {
            if (this.autoPlayRequired) {
                this.autoPlayRequired = false;
                shouldAutoplay = true;
            } else if (nativeAd.isParticipated()) {
                shouldAutoplay = false;
            } else {
                UserPreferences userPreferences = BuzzAdBenefit.getUserPreferences();
                AutoplayType autoplayType = userPreferences == null ? null : userPreferences.getAutoplayType();
                if (autoplayType == null) {
                    autoplayType = AutoplayType.ON_WIFI;

                    CreativeVideo creative = nativeAd.getAd().getCreative() instanceof CreativeVideo ?
                            (CreativeVideo) nativeAd.getAd().getCreative() : null;

                    if (creative != null) {
                        // valueOf throws when the creative's string is missing or matches no
                        // AutoplayType constant; on-Wi-Fi is kept then.
                        try {
                            autoplayType = AutoplayType.valueOf(creative.getAutoplay());
                        } catch (IllegalArgumentException | NullPointerException e) {
                            autoplayType = AutoplayType.ON_WIFI;
                        }
                    }
                }

                switch (autoplayType) {
                    case ON_WIFI:
                        shouldAutoplay = networkStatus.isWifiConnected();
                        break;
                    case ENABLED:
                        shouldAutoplay = true;
                        break;
                    case DISABLED:
                        shouldAutoplay = false;
                        break;
                }
            }
        }

        if (shouldAutoplay && sessionRepository.hasSession() && !videoStatus.hasError()) {
            resumePlayback();
            return true;
        } else {
            return false;
        }
    }

    /**
     * False while detached or while the duration is unset, so an unprepared video never counts as
     * ended.
     */
    public boolean isPlaybackEnded() {
        return player != null && player.getDuration() != -9223372036854775807L && player.getCurrentPosition() >= player.getDuration();
    }

    /**
     * A detached presenter counts as muted; a player counts as muted only at exactly volume 0.
     */
    public final boolean isMuted() {
        if (player == null) {
            return true;
        } else {
            return player.C == 0f;
        }
    }

    @Override
    public void removeVideoEventListener(VideoEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Restarts from position 0 of the current window, switches the layout back to the controller
     * and restarts the progress loop if it had stopped; ignored when detached or when clicks are
     * refused.
     */
    @Override
    public void replayPlayer() {
        if (this.player != null && canClickVideo()) {
            player.seekTo(player.getCurrentWindowIndex(), 0L);

            player.setPlayWhenReady(true);
            view.updateVideoLayout(VideoPlayerView.VideoLayoutStatus.Controller);
            videoStatus.ended = false;

            if (handler == null) {
                handler = new Handler();
                handler.post(progressRunnable);
            }

            for (VideoEventListener listener : listeners) {
                listener.onReplay();
            }
        }
    }

    /**
     * Only changes playWhenReady; the player listener then does the pause bookkeeping.
     */
    public final void pausePlayback() {
        if (player != null && canClickVideo()) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Enabling immediately attempts autoplay; disabling does not pause a video that is already
     * playing.
     */
    @Override
    public void setAutoPlayEnabled(final boolean enabled) {
        this.autoPlayEnabled = enabled;
        tryAutoplay();
    }

    @Override
    public void setAutoPlayRequired(final boolean required) {
        this.autoPlayRequired = required;
    }

    @Override
    public void setClickChecker(VideoAdContract.Presenter.ClickChecker clickChecker) {
        this.clickChecker = clickChecker;
    }

    @Override
    public void setRewardRequestListener(RewardEventListener listener) {
        this.rewardEventListener = listener;
    }

    /**
     * Links the view and presenter both ways. A video that has not ended, including one with no
     * player, shows the controller; an ended one shows Error if a postback failed and Ended
     * otherwise. An existing player is bound to the new view.
     */
    @Override
    public void setView(VideoAdContract.View view) {
        this.view = view;
        this.view.setPresenter(this);

        VideoPlayerView.VideoLayoutStatus status;
        if (!isPlaybackEnded()) {
            status = VideoPlayerView.VideoLayoutStatus.Controller;
        } else if (videoStatus.hasError()){
            status = VideoPlayerView.VideoLayoutStatus.Error;
        } else {
            status = VideoPlayerView.VideoLayoutStatus.Ended;
        }

        view.updateVideoLayout(status);
        videoStatus.layoutStatus = status;

        if (player != null) {
            view.setUpWithPlayer(player);
        }
    }

    /**
     * Pauses and clears the ended flag, then opens the landing activity at once when the VideoAd
     * is known, or after fetching it; if the presenter was detached meanwhile, nothing opens.
     */
    @Override
    public void showFullscreen() {
        if (!canClickVideo()) {
            return;
        }

        pausePlayback();
        videoStatus.ended = false;

        if (videoAd != null) {
            openVideoLandingActivity();
        } else {
            view.showLoading();
            requestVideoClick(new VideoClickRequest.VideoClickRequestListener() {
                @Override
                public void onSuccess(VideoAd videoAd) {
                    view.hideLoading();
                    if (isAttached()) {
                        openVideoLandingActivity();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    view.hideLoading();
                    handleServerError(VideoAdPresenter.this, code, message);
                }
            });
        }
    }

    /**
     * The reward listener is told the request started before the network call. On success the
     * VideoAd is copied to every pooled NativeAd with the same ad id, the error is cleared and an
     * Error layout becomes Ended; on failure the status becomes NETWORK_ERROR and an Ended layout
     * becomes Error, which makes the go-to button retry.
     */
    public final void requestPostback() {
        if (postbackRequested) {
            return;
        }

        postbackRequested = true;

        if (rewardEventListener != null) {
            rewardEventListener.onRequested();
        }

        VideoAdTracker.PostbackResponseListener listener = new VideoAdTracker.PostbackResponseListener() {
            @Override
            public void onSuccess() {
                view.updateRewardViewParticipated();

                if (rewardEventListener != null) {
                    rewardEventListener.onSuccess();
                }

                NativeAdPool.getInstance().iterateAds(nativeAd.getAd().getId(), new NativeAdPool.Action() {
                    @Override
                    public void onItem(NativeAd nativeAd) {
                        nativeAd.setExtra("EXTRA_KEY_VIDEO_AD", videoAd);
                    }
                });

                videoStatus.errorStatus = null;

                if (VideoPlayerView.VideoLayoutStatus.Error.equals(videoStatus.layoutStatus)) {
                    updateLayoutStatus(VideoAdPresenter.this, VideoPlayerView.VideoLayoutStatus.Ended);
                }

                postbackRequested = false;
            }

            @Override
            public void onFailure(Exception exception) {
                videoStatus.errorStatus = VideoErrorStatus.NETWORK_ERROR;
                notifyErrorListeners(
                        videoStatus.errorStatus,
                        view.getErrorMessageFromVideoErrorStatus(videoStatus.errorStatus));

                if (rewardEventListener != null) {
                    RewardResult result = RewardResult.getNativeAdRewardResultFromException(exception);
                    rewardEventListener.onFailure(result);

                }

                if (VideoPlayerView.VideoLayoutStatus.Ended.equals(videoStatus.layoutStatus)) {
                    updateLayoutStatus(VideoAdPresenter.this, VideoPlayerView.VideoLayoutStatus.Error);
                }

                postbackRequested = false;
            }
        };

        videoAdTracker.requestPostback(listener);

        // Runs right after the request is issued, so the progress loop stops whichever way the
        // postback ends.
        cancelProgressUpdates();
    }

    /**
     * Switches between volumes 0 and 1 and stores soundOn so attach can restore the same state on
     * the next player.
     */
    @Override
    public void toggleSound() {
        if (isMuted()) {
            setVolume(1f);
            videoStatus.soundOn = false;
        } else {
            setVolume(0f);
            videoStatus.soundOn = true;
        }
    }

    /**
     * Clearing the ended flag lets autoplay act again after a pause by the user.
     */
    public final void resumePlayback() {
        if (player != null && canClickVideo()) {
            player.setPlayWhenReady(true);
            videoStatus.ended = false;
        }
    }

    @Override
    public void updateMuteStatus() {
        view.updateSoundMuted(isMuted());
    }

    /**
     * Needs a VideoAd, a player and a set duration. Remaining seconds never go below 0 and are 0
     * for a participated ad; progress divides played seconds by the minimum minus one and is
     * capped at 1. Example: a minimum of 15 and 7 played seconds give 8 remaining and 7 / 14 =
     * 0.5; a minimum of 1 gives a divisor of 0 and progress 0.
     */
    @Override
    public void updateRewardProgress() {
        long durationMillis = getDurationMillis();
        if (videoAd != null && player != null && durationMillis != -9223372036854775807L) {

            int minimumTimeInSecond = videoAd.getMinimumTimeInSecond(durationMillis);
            long playedSeconds = getPlayedSeconds();
            long remainingSeconds = minimumTimeInSecond - playedSeconds;
            remainingSeconds = remainingSeconds < 0 || nativeAd.isParticipated() ? 0 : remainingSeconds;
            int denominator = minimumTimeInSecond - 1;
            float progress = denominator == 0 ? 0 : (float) playedSeconds / denominator;
            if (progress > 1) {
                // Do not exceed 1f
                progress = 1f;
            }
            durationMillis = getDurationMillis();
            if (durationMillis == -9223372036854775807L) {
                durationMillis = 0L;
            }
            view.updateRewardProgress(progress, remainingSeconds, durationMillis, player.getCurrentPosition(), minimumTimeInSecond * 1000);
        }
    }

    /**
     * Opens only for a video creative: a vertical template goes to portrait fullscreen, otherwise
     * the VideoAd's overlay flag chooses portrait with landing page or landscape fullscreen; any
     * other creative opens nothing.
     */
    public final void openVideoLandingActivity() {
        if (videoAd == null) {
            return;
        }

        boolean showLandingPageOnOverlay = videoAd.isShowLandingPageOnOverlay();
        final Creative creative = nativeAd.getAd().getCreative();
        VideoLandingActivity.OverlayDisplayType type;
        if (creative instanceof CreativeVideo) {
            if (((CreativeVideo) creative).getTemplateType() == CreativeVideo.TemplateType.VERTICAL) {
                type = VideoLandingActivity.OverlayDisplayType.PORTRAIT_FULLSCREEN;
            } else {
                type = showLandingPageOnOverlay ?
                        VideoLandingActivity.OverlayDisplayType.PORTRAIT_WITH_LANDINGPAGE :
                        VideoLandingActivity.OverlayDisplayType.LANDSCAPE_FULLSCREEN;
            }

            view.startVideoLandingActivity(
                    type,
                    getLandingUrl());
        }
    }

    /**
     * Dropping the handler as well as its callbacks makes the progress runnable stop rescheduling,
     * and lets the next start of playback create a fresh loop.
     */
    public final void cancelProgressUpdates() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
