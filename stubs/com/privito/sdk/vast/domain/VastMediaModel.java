// Stand-in for the privito SDK's VAST medium (com.privito.sdk.vast.domain.VastMediaModel), which the tree lacks: the medium's URL and cache state.
package com.privito.sdk.vast.domain;

public class VastMediaModel {
    public final String mediaUrl;
    public final CacheStatus cacheStatus;

    private VastMediaModel(String mediaUrl, CacheStatus cacheStatus) {
        this.mediaUrl = mediaUrl;
        this.cacheStatus = cacheStatus;
    }

    public Builder newBuilder() {
        return new Builder().setMediaUrl(mediaUrl).setCacheStatus(cacheStatus);
    }

    public static class Builder {
        private String mediaUrl;
        private CacheStatus cacheStatus = new CacheStatus(CacheStatus.Status.IS_LOADING, null);

        public Builder setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
            return this;
        }

        public Builder setCacheStatus(CacheStatus cacheStatus) {
            this.cacheStatus = cacheStatus;
            return this;
        }

        public VastMediaModel build() {
            return new VastMediaModel(mediaUrl, cacheStatus);
        }
    }
}
