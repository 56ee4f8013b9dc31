// Stand-in for the channel chat plugin's link preview (com.dordavel.channel.plugin.android.model.rest.WebPage), which the tree lacks.
package com.dordavel.channel.plugin.android.model.rest;

import com.dordavel.channel.plugin.android.model.entity.Previewable;

public class WebPage implements Previewable {
    private final String url;
    private final String previewUrl;
    private final Integer width;
    private final Integer height;

    public WebPage(String url, String previewUrl, Integer width, Integer height) {
        this.url = url;
        this.previewUrl = previewUrl;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    @Override
    public Integer getWidth() {
        return width;
    }

    @Override
    public Integer getHeight() {
        return height;
    }
}
