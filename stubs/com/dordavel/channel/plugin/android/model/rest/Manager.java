// Stand-in for the channel chat plugin's manager (com.dordavel.channel.plugin.android.model.rest.Manager), which the tree lacks.
package com.dordavel.channel.plugin.android.model.rest;

import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;

public class Manager implements ProfileEntity {
    private final String id;
    private final String name;
    private final String avatarUrl;

    public Manager(String id, String name, String avatarUrl) {
        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }
}
