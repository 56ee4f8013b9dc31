/*
 * Banking endpoints. Each static method builds an Envelope through the default-argument
 * constructor and enqueues it with its response class. The mask picks which arguments fall back to
 * null: 48 is 0x10 | 0x20, so getBanks drops both header and body, while 16 drops only the header
 * and keeps the request's body args. Bit 0x1 is never set, so the method passed in is the one
 * sent.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote;

import com.zenrovel.sdk.cashbutton.core.entity.network.request.banking.ReqRealName;
import com.zenrovel.sdk.cashbutton.core.entity.network.request.banking.ReqTransfer;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResBanksEntity;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResRealNameEntity;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResTransferEntity;
import com.zenrovel.sdk.cashbutton.core.network.Envelope;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback;

public final class ApiBanking {
    public static final ApiBanking INSTANCE = new ApiBanking();

    public static final void getBanks(IEnvelopeCallback<? super ResBanksEntity> callback) {
        // Uses BASIC auth with no body; mask 48 forces the header and body to null on top of the
        // nulls already passed.
        new Envelope(Envelope.MethodType.GET, "/banking/banks", "1.0.0", Envelope.AuthorizationType.BASIC, null, null, 48, null).enqueue(ResBanksEntity.class, callback);
    }

    public static final void getRealName(ReqRealName request, IEnvelopeCallback<? super ResRealNameEntity> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String bankingRealName = "/banking/realname";
        String version = "1.0.0";
        Envelope.AuthorizationType authType = Envelope.AuthorizationType.BASIC;
        new Envelope(methodType, bankingRealName, version, authType, null, request.getBodyArgs(), 16, null)
                .enqueue(ResRealNameEntity.class, callback);
    }

    /**
     * Unlike the other two calls, the transfer uses BEARER auth and so carries the stored access
     * token.
     */
    public static final void postTransfer(ReqTransfer request, IEnvelopeCallback<? super ResTransferEntity> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.POST;
        String requestUrl = "/banking/transfer";
        String version = "1.0.0";
        Envelope.AuthorizationType authType = Envelope.AuthorizationType.BEARER;
        new Envelope(methodType, requestUrl, version, authType, null, request.getBodyArgs(), 16, null)
                .enqueue(ResTransferEntity.class, callback);
    }
}
