/*
 * Gson target for an impression reply, holding its numeric code and message.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.google.gson.annotations.SerializedName;

public class ImpressionResponse {
	
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;
}
