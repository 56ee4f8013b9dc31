/*
 * Converts the service's app-config response into the domain PointAppConfig, turning the two
 * numeric string fields into integers.
 */
package com.zenvitec.lib.point.data.mapper;

import com.zenvitec.lib.point.domain.model.PointAppConfig;
import com.zenvitec.point.model.V1GetAppConfigResponse;

public final class AppConfigMapper {

    /**
     * Throws NumberFormatException when the minimum redeem amount or point rate is null or not a
     * base-10 integer, such as "12.5".
     */
    public final PointAppConfig transformFrom(V1GetAppConfigResponse response) {
        return new PointAppConfig(
            Integer.parseInt(response.getMinRedeemAmount()),
            response.isAutoRedeem(),
            Integer.parseInt(response.getPointRate())
        );
    }
}
