/*
 * Builds the body that reports an offerwall ad conversion. The advertisement, click and device
 * advertising IDs come from the caller. The app ID, user ID, connectivity type name and device ID
 * are read from global singletons when getBodyArgs runs. All eight keys are always present, and
 * none of them is optional.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest;
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.MapsKt;

public final class ReqOfferwallConversion implements IEnvelopeReuqest {
    @NotNull
    public final String advertiseID;
    @NotNull
    public final String clickID;
    @NotNull
    public final String deviceADID;

    public ReqOfferwallConversion(@NotNull String advertiseID, @NotNull String clickID, @NotNull String deviceADID) {
        this.advertiseID = advertiseID;
        this.clickID = clickID;
        this.deviceADID = deviceADID;
    }

    @Override
    @NotNull
    public HashMap<String, Object> getBodyArgs() {
        Pair appIDPair = new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease());
        Pair userIDPair = new Pair("userID", AppConstants.Account.INSTANCE.getUserID());
        Pair advertiseIDPair = new Pair("advertiseID", this.advertiseID);
        Pair clickIDPair = new Pair("clickID", this.clickID);
        Pair deviceADIDPair = new Pair("deviceADID", this.deviceADID);
        Pair deviceIPPair = new Pair("deviceIP", "");
        // The connectivity name is read on each call, so it reflects the network when the body is
        // built, not when the request was created.
        String deviceNetwork = PlatformDeviceManager.INSTANCE.getDeviceConnectivityTypeName();

        return MapsKt.hashMapOf(new Pair[]{appIDPair, userIDPair, advertiseIDPair, clickIDPair, deviceADIDPair, deviceIPPair, new Pair("deviceNetwork", deviceNetwork), new Pair("deviceID", AppConstants.Device.INSTANCE.getAndroidID())});
    }
}
