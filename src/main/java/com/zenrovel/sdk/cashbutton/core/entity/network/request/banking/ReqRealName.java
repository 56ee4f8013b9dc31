/*
 * Builds the body for checking the holder name of a bank account. The caller supplies the bank
 * code and account number, and getBodyArgs adds the app ID and the current user ID read at call
 * time. The resulting map always has exactly four keys.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.banking;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.MapsKt;

public final class ReqRealName implements IEnvelopeReuqest {
    /**
     * Both fields are declared non-null and are passed through unchanged; no format check happens
     * here.
     */
    @NotNull
    public final String bankCode;
    @NotNull
    public final String accountNumber;

    public ReqRealName(@NotNull String bankCode, @NotNull String accountNumber) {
        this.bankCode = bankCode;
        this.accountNumber = accountNumber;
    }

    @Override
    @NotNull
    public HashMap<String, Object> getBodyArgs() {
        Pair appIDPair = new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease());
        Pair userIDPair = new Pair("userID", AppConstants.Account.INSTANCE.getUserID());
        Pair bankCodePair = new Pair("bankCode", this.bankCode);
        return MapsKt.hashMapOf(new Pair[]{appIDPair, userIDPair, bankCodePair, new Pair("accountNumber", this.accountNumber)});
    }
}
