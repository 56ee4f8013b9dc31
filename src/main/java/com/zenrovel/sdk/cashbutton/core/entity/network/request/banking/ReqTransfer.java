/*
 * Builds the body for a bank transfer request. The caller supplies the bank code, account number,
 * account name and two integer amounts, and getBodyArgs adds the app ID and the current user ID
 * read at call time. All seven keys are always present, and no field is checked or converted
 * beyond boxing.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.banking;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.MapsKt;

public final class ReqTransfer implements IEnvelopeReuqest {
    @NotNull
    public final String bankCode;
    @NotNull
    public final String accountNumber;
    @NotNull
    public final String accountName;
    /**
     * won and cash are stored and sent as given, boxed to Integer. No range or sign check is
     * applied here, so a negative value reaches the body unchanged.
     */
    public final int won;
    public final int cash;

    public ReqTransfer(@NotNull String bankCode, @NotNull String accountNumber, @NotNull String accountName, int won, int cash) {
        this.bankCode = bankCode;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.won = won;
        this.cash = cash;
    }

    @Override
    @NotNull
    public HashMap<String, Object> getBodyArgs() {
        Pair appIDPair = new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease());
        Pair userIDPair = new Pair("userID", AppConstants.Account.INSTANCE.getUserID());
        Pair bankCodePair = new Pair("bankCode", this.bankCode);
        Pair accountNumberPair = new Pair("accountNumber", this.accountNumber);
        Pair accountNamePair = new Pair("accountName", this.accountName);
        Pair wonPair = new Pair("won", this.won);
        return MapsKt.hashMapOf(new Pair[]{appIDPair, userIDPair, bankCodePair, accountNumberPair, accountNamePair, wonPair, new Pair("cash", this.cash)});
    }
}
