/*
 * Downloads JSON configuration documents and turns each one into a small serializable response
 * object. Every fetch method builds a URL and passes it to HttpClient.get with two empty maps. It
 * then parses the returned text into a JSONObject and copies selected keys into fields. The
 * promotion fetches build their URL from getSettingUrlPrefix, so the default locale at call time
 * decides which folder is read, while the setting and version fetches use fixed addresses.
 * IOException and JSONException are not caught here and reach the caller.
 */
package com.syrorel.shakeit.model.datasource.network;

import com.syrorel.shakeit.common.constants.AdSupplier;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingApi {
    public static SettingResponse fetchSetting() throws IOException, JSONException {
        String url = "https://config.example/shakeit-alarm/setting/setting_v3.json";
        String responseString = HttpClient.get(url, new HashMap<String, String>(), new HashMap<String, String>());
        JSONObject responseJson = new JSONObject(responseString);

        SettingResponse settingResponse = new SettingResponse();
        // The has check makes weatherEnabled optional: when the key is absent the field keeps its
        // default of true instead of getBoolean throwing.
        if (responseJson.has("weatherEnabled")) {
            settingResponse.weatherEnabled = responseJson.getBoolean("weatherEnabled");
        }

        return settingResponse;
    }

    public static PromotionResponse fetchPromotion() throws IOException, JSONException {
        String url = getSettingUrlPrefix() + "/promotion.json";
        String responseString = HttpClient.get(url, new HashMap<String, String>(), new HashMap<String, String>());
        JSONObject responseJson = new JSONObject(responseString);

        PromotionResponse promotionResponse = new PromotionResponse();
        // Every key here is read with a getter that throws JSONException when the key is missing
        // or has the wrong type, so one absent field fails the whole fetch. An unknown adSupplier
        // code becomes ADMOB.
        promotionResponse.adSupplier = AdSupplier.getAdSupplier(responseJson.getInt("adSupplier"));
        promotionResponse.headline = responseJson.getString("headline");
        promotionResponse.icon = responseJson.getString("icon");
        promotionResponse.callToAction = responseJson.getString("callToAction");
        promotionResponse.link = responseJson.getString("link");
        promotionResponse.desc = responseJson.getString("desc");
        promotionResponse.image = responseJson.getString("image");

        return promotionResponse;
    }

    public static PromotionResponse fetchFirePromotion() throws IOException, JSONException {
        String url = getSettingUrlPrefix() + "/promotion_fire.json";
        String responseString = HttpClient.get(url, new HashMap<String, String>(), new HashMap<String, String>());
        JSONObject responseJson = new JSONObject(responseString);

        // Only enabled and adSupplier are filled, so headline, icon, callToAction, link, desc and
        // image stay null in this response.
        PromotionResponse promotionResponse = new PromotionResponse();
        promotionResponse.enabled = responseJson.getBoolean("enabled");
        promotionResponse.adSupplier = AdSupplier.getAdSupplier(responseJson.getInt("adSupplier"));

        return promotionResponse;
    }

    public static PromotionResponse fetchWeatherPromotion() throws IOException, JSONException {
        String url = getSettingUrlPrefix() + "/promotion_weather.json";
        String responseString = HttpClient.get(url, new HashMap<String, String>(), new HashMap<String, String>());
        JSONObject responseJson = new JSONObject(responseString);

        // This has the same shape as the fire promotion: only enabled and adSupplier are read, and
        // the text fields stay null.
        PromotionResponse promotionResponse = new PromotionResponse();
        promotionResponse.enabled = responseJson.getBoolean("enabled");
        promotionResponse.adSupplier = AdSupplier.getAdSupplier(responseJson.getInt("adSupplier"));

        return promotionResponse;
    }

    public static VersionResponse fetchVersion() throws IOException, JSONException {
        String url = "https://config.example/shakeit-alarm/setting/version.json";
        String responseString = HttpClient.get(url, new HashMap<String, String>(), new HashMap<String, String>());
        JSONObject responseJson = new JSONObject(responseString);

        VersionResponse versionResponse = new VersionResponse();
        // All three numbers are required ints; a missing key or a non-numeric value throws
        // JSONException.
        versionResponse.latest = responseJson.getInt("latest");
        versionResponse.min = responseJson.getInt("min");
        versionResponse.recommended = responseJson.getInt("recommended");

        return versionResponse;
    }

    // Picks the localized settings folder for supported languages, else the default one
    private static String getSettingUrlPrefix() {
        // getISO3Language yields a three-letter code, for example kor for a Korean locale. That
        // gives a prefix ending in setting-kor, to which the caller appends a file name such as
        // /promotion.json.
        String language = Locale.getDefault().getISO3Language();
        String urlPrefix = "https://config.example/shakeit-alarm/setting-";
        if ("kor".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("eng".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("deu".equalsIgnoreCase(language) || "ger".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("spa".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("fra".equalsIgnoreCase(language) || "fre".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("hin".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("ind".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("ita".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("jpn".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("may".equalsIgnoreCase(language) || "msa".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("por".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("rus".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("tha".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("vie".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else if ("zho".equalsIgnoreCase(language) || "chi".equalsIgnoreCase(language)) {
            urlPrefix += language.toLowerCase();
        } else {
            // Unsupported languages replace the prefix entirely with the folder name that has no
            // hyphen and no language suffix.
            urlPrefix = "https://config.example/shakeit-alarm/setting";
        }
        return urlPrefix;
    }

    public static class SettingResponse implements Serializable {
        /**
         * A fixed serialVersionUID stops Java from deriving the identifier from the class
         * structure, so compatible edits keep stored instances deserializable.
         */
        private static final long serialVersionUID = -7272056456189272473L;

        /**
         * Defaults to true, which is what fetchSetting returns when the server omits the key.
         */
        public boolean weatherEnabled = true;

        @Override
        public String toString() {
            return "SettingResponse{" +
                "weatherEnabled=" + weatherEnabled +
                "}";
        }
    }

    public static class PromotionResponse implements Serializable {
        private static final long serialVersionUID = 3077231245225704210L;

        /**
         * enabled defaults to true, so the full promotion from fetchPromotion, which never reads
         * that key, reports itself enabled.
         */
        public boolean enabled = true;
        /**
         * The ADMOB default matches the fallback in AdSupplier.getAdSupplier.
         */
        public AdSupplier adSupplier = AdSupplier.ADMOB;
        public String headline;
        public String icon;
        public String callToAction;
        public String link;
        public String desc;
        public String image;
    }

    public static class VersionResponse implements Serializable {
        private static final long serialVersionUID = -2155626141276942333L;

        /**
         * These fields are filled only by fetchVersion, from the JSON keys of the same names.
         */
        public int latest;
        public int min;
        public int recommended;
    }
}
