// Stand-in for the Outbrain SDK (com.outbrain.OBSDK), not served on Maven Central; an ad network, not rebuilt:
// the recommendations a request got.
package com.outbrain.OBSDK.Entities;

import java.util.ArrayList;

public final class OBRecommendationsResponse {
    private final ArrayList<OBRecommendation> all = new ArrayList<>();

    public ArrayList<OBRecommendation> getAll() {
        return all;
    }
}
