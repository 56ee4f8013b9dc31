/*
 * Describes a VAST-based video ad, filled from JSON by Gson field names or rebuilt from a Parcel.
 * It supplies the minimum watch time, the postback URL and parameters, the landing beacon and the
 * overlay flag used during playback. The minimum watch time is kept as a rule object, MinimumTime,
 * which is Serializable, so the whole rule travels through the Parcel in one writeSerializable
 * call. The Parcel constructor reads fields back in the order writeToParcel writes them.
 */
package com.zenvitec.buzzad.benefit.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class VastVideoAd extends VideoAd {
    public static final Parcelable.Creator<VastVideoAd> CREATOR = new Parcelable.Creator<VastVideoAd>() {
        public VastVideoAd createFromParcel(Parcel parcel) {
            return new VastVideoAd(parcel);
        }

        public VastVideoAd[] newArray(int i) {
            return new VastVideoAd[i];
        }
    };
    @SerializedName("final_landing_beacon")
    public String finalLandingBeacon;
    @SerializedName("postback_url")
    public String postbackUrl;
    @SerializedName("session_id")
    public String sessionId;
    @SerializedName("minimum_time")
    public MinimumTime minimumTime;
    @SerializedName("visible_final")
    public boolean visibleFinal;

    /**
     * A rule whose type picks how the required watch time relates to the video length, and whose
     * value is the number that type uses.
     */
    public class MinimumTime implements Serializable {
        public static final long serialVersionUID = 3567879956093139766L;
        @SerializedName("type")
        public String type;
        @SerializedName("value")
        public int value;

        /**
         * Clamps a negative duration to zero, which then makes makeMinimumTimeInSecond return 1.
         */
        private long adjustDuration(long j) {
            return j < 0 ? 0 : j;
        }

        /**
         * Takes the duration in milliseconds and truncates it to whole seconds. The string switch
         * compares hash codes first and confirms each match with equals. play_start demands 1
         * second, percentage demands value percent of the length, and time demands value seconds;
         * play_end or any other type demands the full length. Example with a 30500 ms video, which
         * gives 30 s: percentage 50 gives 50*30/100 = 15; time 45 gives 45, cut to 30 below;
         * play_start gives 1.
         */
        public int makeMinimumTimeInSecond(long j) {
            char c;
            int duration = (int) (adjustDuration(j) / 1000);
            int intValue;
            String str = this.type;
            switch (str.hashCode()) {
                case 1879083344:
                    if (str.equals("play_end")) {
                        c = 0;
                        break;
                    }
                    c = 65535;
                    break;
                case -921832806:
                    if (str.equals("percentage")) {
                        c = 3;
                        break;
                    }
                    c = 65535;
                    break;
                case 3560141:
                    if (str.equals("time")) {
                        c = 4;
                        break;
                    }
                    c = 65535;
                    break;
                case 1925938071:
                    if (str.equals("play_start")) {
                        c = 2;
                        break;
                    }
                    c = 65535;
                    break;
                default:
                    c = 65535;
                    break;
            }
            if (c != 2) {
                if (c == 3) {
                    intValue = this.value * duration / 100;
                } else if (c == 4) {
                    intValue = this.value;
                } else {
                    intValue = duration;
                }
            } else {
                intValue = 1;
            }
            // Never longer than the video itself, and at least one second.
            if (intValue > duration) {
                intValue = duration;
            }
            if (intValue <= 0) {
                return 1;
            }
            return intValue;
        }
    }

    public VastVideoAd(Parcel parcel) {
        this.minimumTime = (MinimumTime) parcel.readSerializable();
        this.finalLandingBeacon = parcel.readString();
        this.postbackUrl = parcel.readString();
        this.sessionId = parcel.readString();
        // Only 1 reads back as true, which matches the 1 or 0 that writeToParcel writes.
        this.visibleFinal = parcel.readInt() == 1;
    }

    public String getFinalLandingBeacon() {
        return this.finalLandingBeacon;
    }

    public int getMinimumTimeInSecond(long j) {
        return this.minimumTime.makeMinimumTimeInSecond(j);
    }

    public Map<String, String> getPostbackParams() {
        HashMap hashMap = new HashMap();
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
        parcel.writeSerializable(this.minimumTime);
        parcel.writeString(this.finalLandingBeacon);
        parcel.writeString(this.postbackUrl);
        parcel.writeString(this.sessionId);
        parcel.writeInt(this.visibleFinal ? 1 : 0);
    }
}
