/*
 * Carries the app settings: API key, app id, GUID, period and a set of event types. Each field is
 * tagged with a string key through the b annotation, and the getters return the stored values,
 * including the type set itself.
 */
package com.zenvitec.bi.data.model;

import c.k.e.y.b;

import java.util.Set;

public class AppData {

    @b("event_api_key")
    public final String apiKey;
    @b("event_app_id")
    public final String appId;
    @b("event_guid")
    public final String guid;
    @b("event_period")
    public final int period;
    @b("event_type_filter")
    public final Set<String> typeFilter;

    public AppData(String apiKey, String appId, String guid, int period, Set<String> typeFilter) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.guid = guid;
        this.period = period;
        this.typeFilter = typeFilter;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns the same Set instance that was passed to the constructor, so changes made through it
     * are visible to every holder.
     */
    public Set<String> getFilter() {
        return typeFilter;
    }

    public String getGuid() {
        return guid;
    }

    public int getPeriod() {
        return period;
    }
}
