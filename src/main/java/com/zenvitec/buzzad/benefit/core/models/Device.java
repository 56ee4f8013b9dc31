/*
 * Holds the device id and session key returned by the server, mapped from JSON by Gson field
 * names.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.SerializedName;

public class Device {
    @SerializedName("device_id")
    public int id;

    @SerializedName("session_key")
    public String sessionKey;

    public int getId() {
        return this.id;
    }

    public String getSessionKey() {
        return this.sessionKey;
    }
}
