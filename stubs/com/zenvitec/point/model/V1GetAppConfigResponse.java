// Stand-in for the point server's app-config answer (com.zenvitec.point.model.V1GetAppConfigResponse),
// which the tree does not hold.
package com.zenvitec.point.model;

import com.google.gson.annotations.SerializedName;

public class V1GetAppConfigResponse {
    @SerializedName("min_redeem_amount")
    private String minRedeemAmount;
    @SerializedName("auto_redeem")
    private boolean autoRedeem;
    @SerializedName("point_rate")
    private String pointRate;

    public String getMinRedeemAmount() { return minRedeemAmount; }
    public boolean isAutoRedeem() { return autoRedeem; }
    public String getPointRate() { return pointRate; }
}
