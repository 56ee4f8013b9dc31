// Stand-in for the privito SDK's ad server session (com.privito.sdk.banner.Handshake), which the tree lacks: a key valid until it expires or
// is reset.
package com.privito.sdk.banner;

import android.os.SystemClock;

public class Handshake {
    private String key;
    private final long expiryMillis;

    public Handshake(String key, long ttlMillis) {
        this.key = key;
        this.expiryMillis = SystemClock.uptimeMillis() + ttlMillis;
    }

    public String getKey() {
        return key;
    }

    public void reset() {
        key = null;
    }

    public boolean isExpired() {
        return expiryMillis <= SystemClock.uptimeMillis();
    }

    public boolean isValid() {
        return key != null && !isExpired();
    }
}
