// Stand-in for the privito SDK's ad unit answer (com.privito.sdk.network.response.AdUnitResponse), which the tree lacks: the settings an ad unit
// comes with.
package com.privito.sdk.network.response;

import com.privito.sdk.banner.AdPoolSettings;
import com.privito.sdk.banner.DoNotDisturb;
import com.privito.sdk.banner.LayoutTemplate;
import com.privito.sdk.mediation.ImpressionOptions;
import com.privito.sdk.nativead.StreamAdPositioning;

public class AdUnitResponse {
    public static class AdUnitSettings {
        public DoNotDisturb doNotDisturb;
        public StreamAdPositioning streamAdPositioning;
        public AdPoolSettings inFeedAdPoolSettings;
        public LayoutTemplate layoutTemplate;
        public TtlSettings ttlSettings;
        public Delays delays;
        public ImpressionOptions impressionOptions;
    }

    public static class TtlSettings {
        public Long ttlMillis;
    }

    public static class Delays {
        public Long clickMillis;
        public Long impressionMillis;
        public Long responseEmptyMillis;
        public Long responseErrorMillis;
    }
}
