/*
 * Success response that splits a settings body into separate JSON sections, one per field, which
 * callers read through the getters. makeBody parses the body once and stores most sections
 * straight from top-level keys, but takes cashTicket, adNetwork and adPlacement one level down
 * from "ticket" and "advertise". Every field stays null until makeBody runs, and any section may
 * still be null afterwards, so readers need null checks.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.app;

import com.zenrovel.sdk.cashbutton.core.extension.JSONExtensionKt;
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess;

import org.json.JSONObject;

public final class ResSettings extends EnvelopeSuccess {
    public JSONObject adNetwork;
    public JSONObject adPlacement;
    public JSONObject appInfo;
    public JSONObject buttonRefresh;
    public JSONObject cashBox;
    public JSONObject cashTicket;
    public JSONObject cashWithdraw;
    public JSONObject invite;
    public JSONObject mission;
    public JSONObject popAD;
    public JSONObject slideAD;

    public final JSONObject getAdNetwork() {
        return this.adNetwork;
    }

    public final JSONObject getAdPlacement() {
        return this.adPlacement;
    }

    public final JSONObject getAppInfo() {
        return this.appInfo;
    }

    public final JSONObject getButtonRefresh() {
        return this.buttonRefresh;
    }

    public final JSONObject getCashBox() {
        return this.cashBox;
    }

    public final JSONObject getCashTicket() {
        return this.cashTicket;
    }

    public final JSONObject getCashWithdraw() {
        return this.cashWithdraw;
    }

    public final JSONObject getInvite() {
        return this.invite;
    }

    public final JSONObject getMission() {
        return this.mission;
    }

    public final JSONObject getPopAD() {
        return this.popAD;
    }

    public final JSONObject getSlideAD() {
        return this.slideAD;
    }

    @Override // com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
    public void makeBody(String body) throws Exception {
        JSONObject jsonObject = new JSONObject(body);
        // If the body is malformed, the constructor above throws first, so no field is assigned at
        // all.
        this.appInfo = JSONExtensionKt.toJSONObjectValue(jsonObject, "appInfo");
        this.buttonRefresh = JSONExtensionKt.toJSONObjectValue(jsonObject, "buttonRefresh");
        this.slideAD = JSONExtensionKt.toJSONObjectValue(jsonObject, "slideAD");
        this.popAD = JSONExtensionKt.toJSONObjectValue(jsonObject, "popAD");
        this.invite = JSONExtensionKt.toJSONObjectValue(jsonObject, "invite");
        this.cashWithdraw = JSONExtensionKt.toJSONObjectValue(jsonObject, "cashWithdraw");
        // cashTicket comes from ticket.cash, not from a top-level key; a null ticket object
        // short-circuits to null instead of being read into.
        JSONObject ticketObject = JSONExtensionKt.toJSONObjectValue(jsonObject, "ticket");
        this.cashTicket = ticketObject != null ? JSONExtensionKt.toJSONObjectValue(ticketObject, "cash") : null;
        // adNetwork and adPlacement both sit under "advertise", read here for network and again
        // below for placement; for example, {"advertise":{"network":{}}} sets adNetwork and leaves
        // adPlacement null.
        JSONObject advertiseObject = JSONExtensionKt.toJSONObjectValue(jsonObject, "advertise");
        this.adNetwork = advertiseObject != null ? JSONExtensionKt.toJSONObjectValue(advertiseObject, "network") : null;
        JSONObject advertiseObject2 = JSONExtensionKt.toJSONObjectValue(jsonObject, "advertise");
        this.adPlacement = advertiseObject2 != null ? JSONExtensionKt.toJSONObjectValue(advertiseObject2, "placement") : null;
        // The last two sections are plain top-level keys, like the first six.
        this.mission = JSONExtensionKt.toJSONObjectValue(jsonObject, "mission");
        this.cashBox = JSONExtensionKt.toJSONObjectValue(jsonObject, "cashBox");
    }
}
