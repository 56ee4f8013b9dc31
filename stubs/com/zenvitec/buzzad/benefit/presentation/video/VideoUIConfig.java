// Stand-in for the BuzzAd SDK's video look settings (com.zenvitec.buzzad.benefit.presentation.video.VideoUIConfig),
// which the tree does not hold: the player's icons, -1 where the SDK's own is kept.
package com.zenvitec.buzzad.benefit.presentation.video;

public final class VideoUIConfig {
    private final int soundIconSelector;
    private final int fullscreenIcon;
    private final int playButtonIcon;
    private final int pauseButtonIcon;
    private final int goToButtonIcon;
    private final int replayButtonIcon;

    public VideoUIConfig(int soundIconSelector, int fullscreenIcon, int playButtonIcon, int pauseButtonIcon,
                         int goToButtonIcon, int replayButtonIcon) {
        this.soundIconSelector = soundIconSelector;
        this.fullscreenIcon = fullscreenIcon;
        this.playButtonIcon = playButtonIcon;
        this.pauseButtonIcon = pauseButtonIcon;
        this.goToButtonIcon = goToButtonIcon;
        this.replayButtonIcon = replayButtonIcon;
    }

    public int getSoundIconSelector() { return soundIconSelector; }
    public int getFullscreenIcon() { return fullscreenIcon; }
    public int getPlayButtonIcon() { return playButtonIcon; }
    public int getPauseButtonIcon() { return pauseButtonIcon; }
    public int getGoToButtonIcon() { return goToButtonIcon; }
    public int getReplayButtonIcon() { return replayButtonIcon; }
}
