// Stand-in for the BuzzAd SDK's request parameters builder (com.zenvitec.buzzad.benefit.core.network.ParamsBuilder),
// which the tree does not hold: the query parameters of an ad or article request, the device's own
// values filled in for the keys given without one.
package com.zenvitec.buzzad.benefit.core.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class ParamsBuilder {
    public enum Key {
        Anonymous("anonymous"), AppId("app_id"), CpsCategory("cps_category"), DeviceName("device_name"),
        Locale("locale"), MccMnc("mcc_mnc"), NetworkType("network_type"), OsVersion("os_version"),
        PlaceType("place_type"), RevenueTypes("revenue_types"), SdkVersion("sdk_version"), Size("size"),
        TimeZone("timezone"), Types("types"), UnitId("unit_id"), UserAgent("user_agent");

        public final String name;

        Key(String name) {
            this.name = name;
        }
    }

    private final Context context;
    private final Map<String, String> params = new LinkedHashMap<>();

    public ParamsBuilder(Context context) {
        this.context = context;
    }

    public ParamsBuilder add(Key key) {
        switch (key) {
            case OsVersion: return add(key, String.valueOf(Build.VERSION.SDK_INT));
            case UserAgent: return add(key, System.getProperty("http.agent"));
            case SdkVersion: return add(key, "1");
            case Locale: return add(key, java.util.Locale.getDefault().toString());
            case TimeZone: return add(key, java.util.TimeZone.getDefault().getID());
            case DeviceName: return add(key, Build.MODEL);
            default: return add(key, (String) null);
        }
    }

    public ParamsBuilder add(Key key, String value) {
        params.put(key.name, value);
        return this;
    }

    public ParamsBuilder userProfile(UserProfile profile) {
        if (profile != null) {
            params.put("user_id", profile.getUserId());
            params.put("birth_year", profile.getBirthYear() == 0 ? null : String.valueOf(profile.getBirthYear()));
            params.put("gender", profile.getGender() == null ? null : profile.getGender().name());
        }
        return this;
    }

    public ParamsBuilder pagingKey(String pagingKey) {
        params.put("paging_key", pagingKey);
        return this;
    }

    public ParamsBuilder categories(String categories) {
        params.put("categories", categories);
        return this;
    }

    public ParamsBuilder queryKey(String queryKey) {
        params.put("query_key", queryKey);
        return this;
    }

    /** Drops the parameters that have no value. */
    public ParamsBuilder compact() {
        params.values().removeIf(TextUtils::isEmpty);
        return this;
    }

    public Map<String, String> build() {
        return new LinkedHashMap<>(params);
    }
}
