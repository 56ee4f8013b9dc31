// Stand-in for the channel chat plugin's album file (com.dordavel.channel.plugin.android.model.entity.FileMeta), which the tree lacks.
package com.dordavel.channel.plugin.android.model.entity;

public interface FileMeta {
    String getId();

    String getName();

    String getUrl();
}
