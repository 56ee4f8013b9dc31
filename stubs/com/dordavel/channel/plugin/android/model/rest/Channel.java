// Stand-in for the channel chat plugin's channel (com.dordavel.channel.plugin.android.model.rest.Channel), which the tree lacks: the business
// behind the chat, with its working hours ("always", "never", or a daily window in minutes from midnight).
package com.dordavel.channel.plugin.android.model.rest;

import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;

public class Channel implements ProfileEntity {
    private String name;
    private String avatarUrl;
    private String domain;
    private String defaultPluginId;
    private String phoneNumber;
    private String workingType = "always";
    private int workingFromMinute;
    private int workingToMinute;

    public Channel(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDomain() {
        return domain;
    }

    public String getDefaultPluginId() {
        return defaultPluginId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWorkingType() {
        return workingType;
    }

    public int getWorkingFromMinute() {
        return workingFromMinute;
    }

    public int getWorkingToMinute() {
        return workingToMinute;
    }

    public boolean hasValidWorkingTime() {
        return "custom".equals(workingType) && workingFromMinute != workingToMinute;
    }

    public String getWorkingTimeText() {
        if (!hasValidWorkingTime()) {
            return null;
        }
        return String.format(java.util.Locale.US, "%02d:%02d - %02d:%02d",
                workingFromMinute / 60, workingFromMinute % 60, workingToMinute / 60, workingToMinute % 60);
    }

    public Channel setDomain(String domain, String defaultPluginId) {
        this.domain = domain;
        this.defaultPluginId = defaultPluginId;
        return this;
    }

    public Channel setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public Channel setWorkingTime(String workingType, int fromMinute, int toMinute) {
        this.workingType = workingType;
        this.workingFromMinute = fromMinute;
        this.workingToMinute = toMinute;
        return this;
    }
}
