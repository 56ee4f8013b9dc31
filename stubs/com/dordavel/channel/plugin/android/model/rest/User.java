// Stand-in for the channel chat plugin's booted user (com.dordavel.channel.plugin.android.model.rest.User), which the tree lacks: the profile values,
// the marketing unsubscription and the unread count.
package com.dordavel.channel.plugin.android.model.rest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class User {
    private final String id;
    private final Map<String, Object> profile;
    private final Boolean unsubscribed;
    private final int alert;

    public User(String id, Map<String, Object> profile, Boolean unsubscribed, int alert) {
        this.id = id;
        this.profile = Collections.unmodifiableMap(new LinkedHashMap<>(profile));
        this.unsubscribed = unsubscribed;
        this.alert = alert;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getProfile() {
        return profile;
    }

    public Object getProfileValue(String key) {
        return profile.get(key);
    }

    public Boolean getUnsubscribed() {
        return unsubscribed;
    }

    public int getAlert() {
        return alert;
    }
}
