/*
 * Describes one native creative as fifteen fields with defaults, and build turns them into a map
 * keyed by snake_case names. The class also extends HashMap, but setters write only fields and
 * build reads only fields. As a result, entries put into the map itself never show up in build's
 * result. The Object-keyed map methods send String keys to String-typed overloads, which call the
 * HashMap versions.
 */
package com.zenvitec.lib.mock.builder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import x.o.n;

public final class CreativeNativeBuilder extends HashMap<String, Object> {
    public String adchoiceUrl;
    public String background;
    public String callToAction;
    public String clickUrl;
    public String description;
    public boolean filterable;
    public int height;
    public String iconUrl;
    public String imageUrl;
    public String landingType;
    public String shortActionDescription;
    public String title;
    public String type;
    public String videoId;
    public int width;

    /**
     * type starts as "NATIVE" and every other string as "", so build yields no null strings unless
     * a setter is passed null. filterable starts false, and width and height start at 0.
     */
    public CreativeNativeBuilder() {
        this.type = "NATIVE";
        this.landingType = "";
        this.adchoiceUrl = "";
        this.callToAction = "";
        this.shortActionDescription = "";
        this.clickUrl = "";
        this.imageUrl = "";
        this.iconUrl = "";
        this.background = "";
        this.title = "";
        this.description = "";
        this.videoId = "";
    }

    public final Map<String, Object> build() {
        // Passes n.e one Pair per field, with keys that differ from the field names, such as
        // landingType under "landing_type" and shortActionDescription under
        // "short_action_description". filterable, width and height are boxed first, so a width of
        // 320 appears as Integer 320.
        return n.e(new Pair("type", this.type), new Pair("landing_type", this.landingType), new Pair("adchoice_url", this.adchoiceUrl), new Pair("filterable", Boolean.valueOf(this.filterable)), new Pair("call_to_action", this.callToAction), new Pair("short_action_description", this.shortActionDescription), new Pair("click_url", this.clickUrl), new Pair("image_url", this.imageUrl), new Pair("icon_url", this.iconUrl), new Pair("width", Integer.valueOf(this.width)), new Pair("height", Integer.valueOf(this.height)), new Pair("background", this.background), new Pair("title", this.title), new Pair("description", this.description), new Pair("video_id", this.videoId));
    }

    /**
     * Overload taking a String key. A call whose argument is statically a String binds here
     * directly instead of going through the Object filter.
     */
    public boolean containsKey(String key) {
        return super.containsKey((Object) key);
    }

    /**
     * entrySet, keySet, values and size go through getEntries, getKeys, getValues and getSize,
     * which read the inherited map, not the fields.
     */
    public final Set<Map.Entry<String, Object>> entrySet() {
        return getEntries();
    }

    public Object get(String key) {
        return super.get((Object) key);
    }

    public final String getAdchoiceUrl() {
        return this.adchoiceUrl;
    }

    public final String getBackground() {
        return this.background;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    public final String getClickUrl() {
        return this.clickUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public Set<Map.Entry<String, Object>> getEntries() {
        return super.entrySet();
    }

    public final boolean getFilterable() {
        return this.filterable;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public final String getLandingType() {
        return this.landingType;
    }

    public Object getOrDefault(String key, Object defaultValue) {
        return super.getOrDefault((Object) key, defaultValue);
    }

    public final String getShortActionDescription() {
        return this.shortActionDescription;
    }

    public int getSize() {
        return super.size();
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public Collection getValues() {
        return super.values();
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final int getWidth() {
        return this.width;
    }

    public final Set<String> keySet() {
        return getKeys();
    }

    public Object remove(String key) {
        return super.remove((Object) key);
    }

    public boolean remove(String key, Object value) {
        return super.remove((Object) key, value);
    }

    public final void setAdchoiceUrl(String adchoiceUrl) {
        this.adchoiceUrl = adchoiceUrl;
    }

    public final void setBackground(String background) {
        this.background = background;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFilterable(boolean filterable) {
        this.filterable = filterable;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setLandingType(String landingType) {
        this.landingType = landingType;
    }

    public final void setShortActionDescription(String shortActionDescription) {
        this.shortActionDescription = shortActionDescription;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int size() {
        return getSize();
    }

    public final Collection<Object> values() {
        return getValues();
    }

    public final boolean containsKey(Object key) {
        if (key instanceof String) {
            // The cast is needed: without it the call would select containsKey(Object) again and
            // recurse.
            return containsKey((String) key);
        }
        // A null key also lands here, because null is not an instance of String, so
        // containsKey(null) is false even though HashMap allows a null key.
        return false;
    }

    public final Object get(Object key) {
        if (key instanceof String) {
            return get((String) key);
        }
        // Non-String keys, null included, give null without a map lookup.
        return null;
    }

    public final Object getOrDefault(Object key, Object defaultValue) {
        // Unlike containsKey and get, a null key passes through here, so getOrDefault(null, d)
        // asks HashMap for its null-key entry; only a non-null, non-String key returns
        // defaultValue directly.
        return (key != null && !(key instanceof String)) ? defaultValue : getOrDefault((String) key, defaultValue);
    }

    public final Object remove(Object key) {
        if (key instanceof String) {
            return remove((String) key);
        }
        // Non-String and null keys remove nothing and return null.
        return null;
    }

    public final boolean remove(Object key, Object value) {
        // Like getOrDefault, a null key reaches HashMap's remove; other non-String keys return
        // false without touching the map.
        return (key != null && !(key instanceof String)) ? false : remove((String) key, value);
    }
}
