/*
 * Observable holder of a video's play time, sound, ended, error and layout state; it starts with
 * sound on, zero play time and no error.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import com.zenvitec.buzzad.benefit.presentation.video.exoplayer.VideoPlayerView;

import java.util.Observable;

public class VideoStatus extends Observable {
    public long playTime = 0;
    public boolean soundOn = true;
    public boolean ended = false;

    public VideoErrorStatus errorStatus = null;
    public VideoPlayerView.VideoLayoutStatus layoutStatus = null;

    /**
     * Any non-null error status counts as an error.
     */
    public boolean hasError() {
        return errorStatus != null;
    }
}
