/*
 * Describes a directly served video ad, filled from JSON by Gson field names or rebuilt from a
 * Parcel. It supplies what playback tracking needs: the minimum watch time, the play-time and
 * postback URLs with their query parameters, the landing URL, and whether the landing page shows
 * on the overlay. writeToParcel and the private Parcel constructor must keep the same field order
 * and types, because Parcel values are read back by position.
 */
package com.zenvitec.buzzad.benefit.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class DirectVideoAd extends VideoAd {
    /**
     * The Android Parcelable machinery uses this to recreate instances through the private Parcel
     * constructor and to size arrays.
     */
    public static final Parcelable.Creator<DirectVideoAd> CREATOR = new Parcelable.Creator<DirectVideoAd>() {
        public DirectVideoAd createFromParcel(Parcel parcel) {
            return new DirectVideoAd(parcel);
        }

        public DirectVideoAd[] newArray(int i) {
            return new DirectVideoAd[i];
        }
    };
    @SerializedName("landingUrl")
    public String landingUrl;
    @SerializedName("lineitemId")
    public String lineitemId;
    @SerializedName("minimumTime")
    public int minimumTime;
    @SerializedName("playtimeUrl")
    public String playtimeUrl;
    @SerializedName("postbackUrl")
    public String postbackUrl;
    @SerializedName("rawDataClickId")
    public String rawDataClickId;
    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("unitId")
    public String unitId;
    @SerializedName("videoId")
    public String videoId;
    @SerializedName("visible_final")
    public boolean visibleFinal;

    private DirectVideoAd(Parcel parcel) {
        this.rawDataClickId = parcel.readString();
        this.lineitemId = parcel.readString();
        this.unitId = parcel.readString();
        this.playtimeUrl = parcel.readString();
        this.landingUrl = parcel.readString();
        this.postbackUrl = parcel.readString();
        this.videoId = parcel.readString();
        this.sessionId = parcel.readString();
        this.minimumTime = parcel.readInt();
        // visibleFinal travels as an int; only 1 reads back as true, which matches the 1 or 0 that
        // writeToParcel writes.
        boolean z = true;
        if (parcel.readInt() != 1) {
            z = false;
        }
        this.visibleFinal = z;
    }

    public String getLandingUrl() {
        return this.landingUrl;
    }

    /**
     * The duration argument is ignored: the server-given minimumTime is returned as is, with no
     * clamp to the video length, unlike VastVideoAd.
     */
    public int getMinimumTimeInSecond(long j) {
        return this.minimumTime;
    }

    /**
     * Keys are the server's query names; null field values are stored as they are, since HashMap
     * accepts null.
     */
    public Map<String, String> getPlayTimeParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("raw_data_click_id", this.rawDataClickId);
        hashMap.put("lineitem_id", this.lineitemId);
        hashMap.put("unit_id", this.unitId);
        return hashMap;
    }

    public String getPlayTimeTrackingUrl() {
        return this.playtimeUrl;
    }

    public Map<String, String> getPostbackParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("cpy_video_id", this.videoId);
        hashMap.put("session_id", this.sessionId);
        return hashMap;
    }

    public String getPostbackUrl() {
        return this.postbackUrl;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public boolean isShowLandingPageOnOverlay() {
        return this.visibleFinal;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.rawDataClickId);
        parcel.writeString(this.lineitemId);
        parcel.writeString(this.unitId);
        parcel.writeString(this.playtimeUrl);
        parcel.writeString(this.landingUrl);
        parcel.writeString(this.postbackUrl);
        parcel.writeString(this.videoId);
        parcel.writeString(this.sessionId);
        parcel.writeInt(this.minimumTime);
        parcel.writeInt(this.visibleFinal ? 1 : 0);
    }
}
