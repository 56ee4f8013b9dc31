// Stand-in for the channel chat plugin's profile of a chat person (com.dordavel.channel.plugin.android.model.entity.ProfileEntity), which the tree lacks.
package com.dordavel.channel.plugin.android.model.entity;

public interface ProfileEntity {
    String getName();

    String getAvatarUrl();
}
