/*
 * Wraps the inventory endpoints: item lookup by store, the item list, ticket lookup, ticket counts
 * for several items, ticket issuance, and a two-step item use. Every method builds a
 * bearer-authorized Envelope at version "1.0.0" with appID from CashButtonConfig, userID from
 * AppConstants.Account and one call-specific value, then enqueues it with the response class the
 * callback expects. putItemUse and putItemUseComplete take the same store ID and differ only in
 * path, ".../use" versus ".../use/complete". Nothing here enforces their order, so a caller that
 * needs one before the other must chain the callbacks itself. Calls that only change state parse
 * into ResVoid.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote;

import lib.arrays.ArrayUtils;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItem;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItems;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicket;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicketCount;
import com.zenrovel.sdk.cashbutton.core.network.Envelope;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback;

import java.util.HashMap;

import kotlin.Pair;

import lib.collections.MapUtils;

public final class ApiInventory {
    /**
     * Singleton handle; every method is static and keeps no state between calls.
     */
    public static final ApiInventory INSTANCE = new ApiInventory();

    /**
     * [GET]
     * 오토매장 아이템 조회
     */
    public static final void getItem(String storeID, com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback<? super ResInventoryItem> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String api = "/inventory/item";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // storeID is passed through unchanged as the third query value; apart from the path, it is
        // what separates this request from getItems.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair<>("storeID", storeID)
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResInventoryItem.class, callback);
    }

    /**
     * [GET]
     * 오토매장 별 아이템 조회
     */
    public static final void getItems(IEnvelopeCallback<? super ResInventoryItems> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String api = "/inventory/items";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // "type" is always sent as the text "1", and this method takes no parameter that could
        // change it or narrow the list to one store.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair<>("type", "1")
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResInventoryItems.class, callback);
    }

    /**
     * [GET]
     * 오토매장 > 식권 조회
     */
    public static final void getTicket(String itemID,
                                com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback<? super ResTicket> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String api = "/inventory/item/ticket";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // getTicket and postTicket use the same path "/inventory/item/ticket" and the same three
        // parameters. Only the HTTP method and the response class, ResTicket versus ResVoid, tell
        // a lookup from an issuance.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair<>("itemID", itemID)
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResTicket.class, callback);
    }

    /**
     * [GET]
     * 오토매장 > 식권 개수 조회
     */
    public static final void getTicketCount(String[] itemIDs,
                                     IEnvelopeCallback<? super ResTicketCount> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String api = "/inventory/item/ticket/count";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // The item IDs are joined into one value with "," as the separator, so {"A1","B2","C3"}
        // goes out as itemIDs=A1,B2,C3. An ID that itself contains a comma cannot be told apart
        // from two IDs in that joined text.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair<>("itemIDs",
                        ArrayUtils.joinToString(itemIDs, ",", null, null, 0, null, null, 62))
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResTicketCount.class, callback);
    }

    /**
     * [POST]
     * 오토매장 > 식권 발급
     */
    public static final void postTicket(String itemID,
                                 IEnvelopeCallback<? super ResVoid> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.POST;
        String api = "/inventory/item/ticket";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // Issuing a ticket parses into ResVoid, so the callback learns only whether the request
        // succeeded, not which ticket was issued; a follow-up getTicket is the way to read it.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair<>("itemID", itemID)
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResVoid.class, callback);
    }

    /**
     * [PUT]
     * 오토매장 아이템 사용 처리
     */
    public static final void putItemUse(String storeID,
                                 com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback<? super ResVoid> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.PUT;
        String api = "/inventory/item/use";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // putItemUse sends the same three values as putItemUseComplete below; calling one never
        // triggers the other.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair<>("storeID", storeID)
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResVoid.class, callback);
    }

    /**
     * [PUT]
     * 오토매장 아이템 사용 완료 처리
     */
    public static final void putItemUseComplete(String storeID,
                                         IEnvelopeCallback<? super ResVoid> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.PUT;
        String api = "/inventory/item/use/complete";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // The completion step repeats the store ID instead of carrying any token from putItemUse,
        // so the request on its own does not tie the two steps together.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair<>("storeID", storeID)
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResVoid.class, callback);
    }
}
