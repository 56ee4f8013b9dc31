/*
 * Gathers the fields of one AdEntity through setters and block-taking helpers, then build copies
 * them all into a new AdEntity. creativeNative and creativeVideo each run a block on a fresh
 * creative builder and store its map as rawCreative. creativePool appends block-built maps to a
 * list that only grows. Nothing is checked: unset ints reach build as 0 and unset references as
 * null.
 */
package com.zenvitec.lib.mock.builder;

import com.zenvitec.lib.apiclient.feature.ad.AdEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import x.m;
import x.s.a.l;

public final class AdBuilder {
    public int actionReward;
    public String adReportData;
    public String callToAction;
    public List<String> clickTrackers;
    /**
     * The only field set at construction, so a bare build gets an empty pool rather than null.
     */
    public final List<Map<String, Object>> creativePool;
    public Map<String, String> extra;
    public List<String> failTrackers;
    public int id;
    public List<String> impressionTrackers;
    public String integrationType;
    public int landingReward;
    public int landingType;
    public Map<String, String> meta;
    public String name;
    public String network;
    public String payload;
    public String preferredBrowser;
    /**
     * Written only by setters and the creative helpers, with the latest call winning:
     * creativeNative followed by creativeVideo leaves the video map here.
     */
    public Map<String, ? extends Object> rawCreative;
    public String revenueType;
    public String rewardStatus;
    public int ttl;
    public int unlockReward;

    public AdBuilder() {
        this.creativePool = new ArrayList();
    }

    /**
     * Reads the current field values in place. It does not reset the builder, so calling it twice
     * gives two entities with the same values.
     */
    public final AdEntity build() {
        int id = this.id;
        Map<String, ? extends Object> rawCreative = this.rawCreative;
        String callToAction = this.callToAction;
        List<String> clickTrackers = this.clickTrackers;
        List<String> failTrackers = this.failTrackers;
        List<String> impressionTrackers = this.impressionTrackers;
        String revenueType = this.revenueType;
        String payload = this.payload;
        Map<String, String> extra = this.extra;
        int landingType = this.landingType;
        int actionReward = this.actionReward;
        int landingReward = this.landingReward;
        Map<String, String> meta = this.meta;
        String network = this.network;
        int ttl = this.ttl;
        int unlockReward = this.unlockReward;
        String adReportData = this.adReportData;
        String rewardStatus = this.rewardStatus;
        // The argument order must match AdEntity's constructor; id and ttl are both ints, as are
        // the three reward fields, so swapping them would still compile. creativePool is passed as
        // this builder's own list object, not a copy made here.
        return new AdEntity(id, rawCreative, callToAction, clickTrackers, failTrackers, impressionTrackers, revenueType, payload, extra, landingType, actionReward, landingReward, meta, network, ttl, unlockReward, adReportData, rewardStatus, this.name, this.integrationType, this.preferredBrowser, this.creativePool);
    }

    /**
     * Runs block on a new CreativeNativeBuilder before calling build, so the values the block sets
     * are the ones stored.
     */
    public final void creativeNative(l<? super CreativeNativeBuilder, m> block) {
        CreativeNativeBuilder creativeNativeBuilder = new CreativeNativeBuilder();
        block.invoke(creativeNativeBuilder);
        this.rawCreative = creativeNativeBuilder.build();
    }

    /**
     * Each call appends to the existing pool, so two calls with two creatives each leave four
     * maps, in call order.
     */
    public final void creativePool(l<? super CreativePool, m> block) {
        List<Map<String, Object>> pools = this.creativePool;
        CreativePool creativePool = new CreativePool();
        block.invoke(creativePool);
        // The raw ArrayList cast lets elements typed Map<String, ? extends Object> go into a
        // List<Map<String, Object>>, which the generic types alone would reject.
        pools.addAll((ArrayList) creativePool);
    }

    /**
     * Same pattern as creativeNative, but with the video builder; it overwrites any native
     * creative already stored.
     */
    public final void creativeVideo(l<? super CreativeVideoBuilder, m> block) {
        CreativeVideoBuilder creativeVideoBuilder = new CreativeVideoBuilder();
        block.invoke(creativeVideoBuilder);
        this.rawCreative = creativeVideoBuilder.build();
    }

    /**
     * Plain accessors. No setter validates or copies its argument, so a list or map handed to a
     * setter is stored by reference, and later changes to it reach build.
     */
    public final int getActionReward() {
        return this.actionReward;
    }

    public final String getAdReportData() {
        return this.adReportData;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    public final List<String> getClickTrackers() {
        return this.clickTrackers;
    }

    public final Map<String, String> getExtra() {
        return this.extra;
    }

    public final List<String> getFailTrackers() {
        return this.failTrackers;
    }

    public final int getId() {
        return this.id;
    }

    public final List<String> getImpressionTrackers() {
        return this.impressionTrackers;
    }

    public final String getIntegrationType() {
        return this.integrationType;
    }

    public final int getLandingReward() {
        return this.landingReward;
    }

    public final int getLandingType() {
        return this.landingType;
    }

    public final Map<String, String> getMeta() {
        return this.meta;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNetwork() {
        return this.network;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final String getPreferredBrowser() {
        return this.preferredBrowser;
    }

    public final String getRevenueType() {
        return this.revenueType;
    }

    public final String getRewardStatus() {
        return this.rewardStatus;
    }

    public final int getTtl() {
        return this.ttl;
    }

    public final int getUnlockReward() {
        return this.unlockReward;
    }

    public final void setActionReward(int actionReward) {
        this.actionReward = actionReward;
    }

    public final void setAdReportData(String adReportData) {
        this.adReportData = adReportData;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setClickTrackers(List<String> clickTrackers) {
        this.clickTrackers = clickTrackers;
    }

    public final void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public final void setFailTrackers(List<String> failTrackers) {
        this.failTrackers = failTrackers;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImpressionTrackers(List<String> impressionTrackers) {
        this.impressionTrackers = impressionTrackers;
    }

    public final void setIntegrationType(String integrationType) {
        this.integrationType = integrationType;
    }

    public final void setLandingReward(int landingReward) {
        this.landingReward = landingReward;
    }

    public final void setLandingType(int landingType) {
        this.landingType = landingType;
    }

    public final void setMeta(Map<String, String> meta) {
        this.meta = meta;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNetwork(String network) {
        this.network = network;
    }

    public final void setPayload(String payload) {
        this.payload = payload;
    }

    public final void setPreferredBrowser(String preferredBrowser) {
        this.preferredBrowser = preferredBrowser;
    }

    public final void setRevenueType(String revenueType) {
        this.revenueType = revenueType;
    }

    public final void setRewardStatus(String rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public final void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public final void setUnlockReward(int unlockReward) {
        this.unlockReward = unlockReward;
    }
}
