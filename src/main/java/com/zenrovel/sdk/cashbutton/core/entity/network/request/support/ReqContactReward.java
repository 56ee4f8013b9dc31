/*
 * Builds the body map for a request that sends a title and contents along with account and device
 * identifiers. getBodyArgs combines constructor values with the app ID from CashButtonConfig, the
 * user ID and Android ID from AppConstants, and the phone number from PrefRepository, all read at
 * call time. It then adds contactID and state only when they were given.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.support;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest;
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository;

import java.util.HashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReqContactReward implements IEnvelopeReuqest {
    public final String deviceADID;
    public final String advertiseID;
    public final String title;
    public final String contents;
    public final String contactID;
    public final Integer state;

    public ReqContactReward(String deviceADID, String advertiseID, String title, String contents, String contactID, Integer state) {
        this.deviceADID = deviceADID;
        this.advertiseID = advertiseID;
        this.title = title;
        this.contents = contents;
        this.contactID = contactID;
        this.state = state;
    }

    @Override // com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest
    public HashMap<String, Object> getBodyArgs() {
        // The shared values are read afresh on each call, so bodies built before and after an
        // account change differ, and these eight keys are always put in the map.
        HashMap<String, Object> result = MapsKt.hashMapOf(new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()), new Pair("userID", AppConstants.Account.INSTANCE.getUserID()), new Pair("advertiseID", this.advertiseID), new Pair("deviceID", AppConstants.Device.INSTANCE.getAndroidID()), new Pair("deviceADID", this.deviceADID), new Pair("phone", PrefRepository.Account.INSTANCE.getPhoneNumber()), new Pair("title", this.title), new Pair("contents", this.contents));
        String str = this.contactID;
        // A null contactID leaves the key out entirely instead of sending a null value.
        if (str != null) {
            result.put("contactID", str);
        }
        Integer num = this.state;
        // State follows the same rule; for example, state 2 adds "state" mapped to 2.
        if (num != null) {
            result.put("state", Integer.valueOf(num.intValue()));
        }
        return result;
    }

    // Kotlin default-argument constructor: bits 0x10 and 0x20 fall back to null for contactID and state
    public ReqContactReward(String deviceADID, String advertiseID, String title, String contents, String contactID, Integer state, int mask, DefaultConstructorMarker marker) {
        this(deviceADID, advertiseID, title, contents, (mask & 0x10) != 0 ? null : contactID, (mask & 0x20) != 0 ? null : state);
    }
}
