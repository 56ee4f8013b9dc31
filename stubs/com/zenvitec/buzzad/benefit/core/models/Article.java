// Stand-in for the BuzzAd SDK's article (com.zenvitec.buzzad.benefit.core.models.Article), which the
// tree does not hold: one news article of the feed.
package com.zenvitec.buzzad.benefit.core.models;

import java.io.Serializable;

public class Article implements Serializable {
    public String id;
    public String title;
    public String url;
    public String description;
    public String iconUrl;
    public Creative creative;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public String getDescription() { return description; }
    public String getIconUrl() { return iconUrl; }
    public Creative getCreative() { return creative; }
}
