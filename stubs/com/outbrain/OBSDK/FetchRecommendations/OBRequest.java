// Stand-in for the Outbrain SDK (com.outbrain.OBSDK), not served on Maven Central; an ad network, not rebuilt:
// a request for a page's recommendations.
package com.outbrain.OBSDK.FetchRecommendations;

public final class OBRequest {
    private final String url;
    private final String widgetId;

    public OBRequest(String url, String widgetId) {
        this.url = url;
        this.widgetId = widgetId;
    }

    public String getUrl() { return url; }
    public String getWidgetId() { return widgetId; }
}
