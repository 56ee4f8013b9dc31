// Stand-in for the channel chat plugin's message attachment (com.dordavel.channel.plugin.android.model.rest.File), which the tree lacks.
package com.dordavel.channel.plugin.android.model.rest;

import com.dordavel.channel.plugin.android.model.entity.FileMeta;
import com.dordavel.channel.plugin.android.model.entity.Previewable;

public class File implements Previewable, FileMeta {
    private final String id;
    private final String name;
    private final String url;
    private final String type;
    private final Integer width;
    private final Integer height;

    public File(String id, String name, String url, String type, Integer width, Integer height) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.type = type;
        this.width = width;
        this.height = height;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public boolean isPreviewable() {
        return ("image".equals(type) || "video".equals(type)) && width != null && height != null;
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
