// Stand-in for the channel chat plugin's full-screen popup media (com.dordavel.channel.plugin.android.view.media_thumbnail.FullScreenPopUpMediaThumbnailView),
// which the tree lacks: a video file plays in the full-screen video player, a YouTube link in the YouTube
// player, anything else shows as an image.
package com.dordavel.channel.plugin.android.view.media_thumbnail;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView;
import com.dordavel.channel.plugin.android.view.video_player.FullScreenPopUpVideoPlayerView;
import com.dordavel.channel.plugin.android.view.video_player.FullScreenPopUpYouTubeVideoPlayerView;
import com.dordavel.channel.plugin.android.view.video_player.OnFullScreenPopUpClickListener;

public class FullScreenPopUpMediaThumbnailView extends AbsPopUpMediaThumbnailView {
    private OnFullScreenPopUpClickListener fullScreenListener;
    private AbsVideoPlayerView player;

    public FullScreenPopUpMediaThumbnailView(Context context) {
        super(context);
    }

    public FullScreenPopUpMediaThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFullScreenPopUpClickListener(OnFullScreenPopUpClickListener listener) {
        this.fullScreenListener = listener;
    }

    @Override
    public void setAttachment(String messageId, File file) {
        if (!"video".equals(file.getType())) {
            super.setAttachment(messageId, file);
            return;
        }
        clear();
        FullScreenPopUpVideoPlayerView video = new FullScreenPopUpVideoPlayerView(getContext());
        video.setListener(v -> {
            if (pushClickListener != null) {
                pushClickListener.onClick(v);
            }
        }, fullScreenListener).setUrl(ChannelIO.getPluginKey(), file);
        show(video);
    }

    @Override
    public void setWebPage(String messageId, WebPage webPage) {
        String videoId = youTubeVideoId(webPage.getUrl());
        if (videoId == null) {
            super.setWebPage(messageId, webPage);
            return;
        }
        clear();
        FullScreenPopUpYouTubeVideoPlayerView video = new FullScreenPopUpYouTubeVideoPlayerView(getContext());
        video.setVideoId(ChannelIO.getPluginKey(), messageId, videoId, v -> {
            if (pushClickListener != null) {
                pushClickListener.onClick(v);
            }
        });
        show(video);
    }

    private void show(AbsVideoPlayerView video) {
        player = video;
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static String youTubeVideoId(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if ("youtu.be".equals(uri.getHost())) {
            return uri.getLastPathSegment();
        }
        if (uri.getHost() != null && uri.getHost().endsWith("youtube.com")) {
            return uri.getQueryParameter("v");
        }
        return null;
    }

    @Override
    public void clear() {
        super.clear();
        if (player != null) {
            player.clear();
            removeView(player);
            player = null;
        }
    }
}
