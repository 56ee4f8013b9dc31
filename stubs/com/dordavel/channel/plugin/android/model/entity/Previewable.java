// Stand-in for the channel chat plugin's previewable media size (com.dordavel.channel.plugin.android.model.entity.Previewable), which the tree lacks.
package com.dordavel.channel.plugin.android.model.entity;

public interface Previewable {
    Integer getWidth();

    Integer getHeight();
}
