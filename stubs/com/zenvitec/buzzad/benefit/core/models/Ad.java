// Stand-in for the BuzzAd SDK's ad (com.zenvitec.buzzad.benefit.core.models.Ad), which the tree does
// not hold: one ad the ad server answered, with its creative and reward.
package com.zenvitec.buzzad.benefit.core.models;

import java.io.Serializable;

public class Ad implements Serializable {
    public long id;
    public String revenueType;
    public Creative creative;
    public Product product;
    public int reward;
    public String title;
    public String description;
    public String iconUrl;
    public String callToAction;

    public long getId() { return id; }
    public String getRevenueType() { return revenueType; }
    public Creative getCreative() { return creative; }
    public Product getProduct() { return product; }
    public int getReward() { return reward; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getIconUrl() { return iconUrl; }
    public String getCallToAction() { return callToAction; }
}
