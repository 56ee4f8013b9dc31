// Stand-in for the Outbrain SDK (com.outbrain.OBSDK), not served on Maven Central; an ad network, not rebuilt:
// one recommendation.
package com.outbrain.OBSDK.Entities;

public final class OBRecommendation {
    private final String content;
    private final String sourceName;

    public OBRecommendation(String content, String sourceName) {
        this.content = content;
        this.sourceName = sourceName;
    }

    public String getContent() { return content; }
    public String getSourceName() { return sourceName; }
}
