// Stand-in for the privito SDK's VAST media cache state (com.privito.sdk.vast.domain.CacheStatus), which the tree lacks: whether the medium is
// being loaded, is in the cache (with its local path) or failed.
package com.privito.sdk.vast.domain;

public class CacheStatus {
    public enum Status {
        IS_LOADING, LOADED, FAILED
    }

    public final Status status;
    public final String path;

    public CacheStatus(Status status, String path) {
        this.status = status;
        this.path = path;
    }
}
