/*
 * Holds the fields of a mock video creative with their defaults and turns them into a map keyed by
 * snake_case names. Callers set fields through the setters or the public fields, then call
 * build(), which reads the current values and passes seventeen key/value pairs to n.e, returning
 * its result. Strings default to empty except type ("VIDEO") and templateType ("VERTICAL");
 * filterable starts false, autoplay 0 and vastClickTrackings as an empty list. Although the class
 * extends HashMap, build() reads only the fields, so entries put into the map itself never reach
 * its output.
 */
package com.zenvitec.lib.mock.builder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import x.o.n;

public final class CreativeVideoBuilder extends HashMap<String, Object> {
    /**
     * Emitted under the "type" key; it stays "VIDEO" unless setType is called before build().
     */
    public String type = "VIDEO";
    public String landingType = "";
    public String adchoiceUrl = "";
    /**
     * Primitive, so it starts false, and build() boxes it to a Boolean under "filterable".
     */
    public boolean filterable;
    public String callToAction = "";
    public String shortActionDescription = "";

    public final String getLandingType() {
        return landingType;
    }

    public final void setLandingType(String landingType) {
        this.landingType = landingType;
    }

    public final String getAdchoiceUrl() {
        return adchoiceUrl;
    }

    public final void setAdchoiceUrl(String adchoiceUrl) {
        this.adchoiceUrl = adchoiceUrl;
    }

    public final boolean getFilterable() {
        return filterable;
    }

    public final void setFilterable(boolean filterable) {
        this.filterable = filterable;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final String getShortActionDescription() {
        return shortActionDescription;
    }

    public final void setShortActionDescription(String shortActionDescription) {
        this.shortActionDescription = shortActionDescription;
    }

    public final String getClickUrl() {
        return clickUrl;
    }

    public final void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final String getTemplateType() {
        return templateType;
    }

    public final void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final int getAutoplay() {
        return autoplay;
    }

    public final void setAutoplay(int autoplay) {
        this.autoplay = autoplay;
    }

    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getVastTag() {
        return vastTag;
    }

    public final void setVastTag(String vastTag) {
        this.vastTag = vastTag;
    }

    public final String getVastClickThrough() {
        return vastClickThrough;
    }

    public final void setVastClickThrough(String vastClickThrough) {
        this.vastClickThrough = vastClickThrough;
    }

    public final List<String> getVastClickTrackings() {
        return vastClickTrackings;
    }

    /**
     * Stores the caller's list reference itself rather than a copy.
     */
    public final void setVastClickTrackings(List<String> vastClickTrackings) {
        this.vastClickTrackings = vastClickTrackings;
    }

    public final String getAdnetworkCampaignId() {
        return adnetworkCampaignId;
    }

    public final void setAdnetworkCampaignId(String adnetworkCampaignId) {
        this.adnetworkCampaignId = adnetworkCampaignId;
    }

    /**
     * Like the fields above, each of these feeds one key in build(), named by turning camelCase
     * into snake_case, for example clickUrl into "click_url".
     */
    public String clickUrl = "";
    /**
     * The default "VERTICAL" is emitted under "template_type" unless setTemplateType runs first.
     */
    public String templateType = "VERTICAL";
    public String description = "";
    /**
     * Primitive int starting at 0; build() boxes it to an Integer under "autoplay".
     */
    public int autoplay;
    public String thumbnailUrl = "";
    public String title = "";
    public String iconUrl = "";
    public String vastTag = "";
    public String vastClickThrough = "";
    /**
     * Starts as Kotlin's shared empty-list instance. setVastClickTrackings replaces this reference
     * rather than adding to it, and build() puts whichever list is held under
     * "vast_click_trackings".
     */
    public List<String> vastClickTrackings = EmptyList.INSTANCE;
    public String adnetworkCampaignId = "";

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final Map<String, Object> build() {
        // Values are read when build() runs, so setters called later don't change the pairs
        // already built; calling build() again picks up the new values.
        return n.e(new Pair[]{new Pair<>("type", (Object) type),
                new Pair<>("landing_type", (Object) landingType),
                new Pair<>("adchoice_url", (Object) adchoiceUrl),
                new Pair<>("filterable", (Object) filterable),
                new Pair<>("call_to_action", (Object) callToAction),
                new Pair<>("short_action_description", (Object) shortActionDescription),
                new Pair<>("click_url", (Object) clickUrl),
                new Pair<>("template_type", (Object) templateType),
                new Pair<>("description", (Object) description),
                new Pair<>("autoplay", (Object) autoplay),
                new Pair<>("thumbnail_url", (Object) thumbnailUrl),
                new Pair<>("title", (Object) title),
                new Pair<>("icon_url", (Object) iconUrl),
                new Pair<>("vast_tag", (Object) vastTag),
                new Pair<>("vast_click_through", (Object) vastClickThrough),
                new Pair<>("vast_click_trackings", (Object) vastClickTrackings),
                new Pair<>("adnetwork_campaign_id", (Object) adnetworkCampaignId)});
    }
}
