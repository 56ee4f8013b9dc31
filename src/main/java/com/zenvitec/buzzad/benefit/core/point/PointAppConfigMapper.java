/*
 * Stateless Rx mapping function that turns the point library's PointAppConfig into a
 * BuzzAdPointConfig. It copies the minimum redeem amount, the auto-redeem flag and the point rate,
 * and the one shared INSTANCE serves every call, as in PointManager.getAppConfig.
 */
package com.zenvitec.buzzad.benefit.core.point;

import com.zenvitec.lib.point.domain.model.PointAppConfig;

import io.reactivex.functions.Function;

public final class PointAppConfigMapper implements Function<PointAppConfig, BuzzAdPointConfig> {
    public static final PointAppConfigMapper INSTANCE = new PointAppConfigMapper();

    @Override
    public BuzzAdPointConfig apply(PointAppConfig pointAppConfig) {
        BuzzAdPointConfig buzzAdPointConfig = new BuzzAdPointConfig(pointAppConfig.getMinRedeemAmount(), pointAppConfig.getAutoRedeem(), pointAppConfig.getPointRate());
        return buzzAdPointConfig;
    }
}
