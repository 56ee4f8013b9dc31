// Stand-in for the BuzzAd SDK's point settings model (not in the tree): the least amount a user may
// redeem, whether redeeming is automatic, and how many points one reward step is worth.
package com.zenvitec.buzzad.benefit.core.point;

public final class BuzzAdPointConfig {
    private final int minRedeemAmount;
    private final boolean autoRedeem;
    private final int pointRate;

    public BuzzAdPointConfig(int minRedeemAmount, boolean autoRedeem, int pointRate) {
        this.minRedeemAmount = minRedeemAmount;
        this.autoRedeem = autoRedeem;
        this.pointRate = pointRate;
    }

    public int getMinRedeemAmount() { return minRedeemAmount; }
    public boolean getAutoRedeem() { return autoRedeem; }
    public int getPointRate() { return pointRate; }
}
