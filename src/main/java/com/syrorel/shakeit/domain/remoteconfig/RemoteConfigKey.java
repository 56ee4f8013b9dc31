/*
 * Lists remote config entries, each pairing the key string to look up with a fallback default. All
 * defaults are strings, so numeric and boolean entries must be parsed by the reader, e.g. "8000"
 * under ALARM_DISMISS_MS_AFTER_AD_OPENED or "true" under AD_FIRE_ENABLE. The groups cover version
 * gates, ad enable flags and unit IDs per screen, ticket costs and rewards, cool-down times and
 * the alarm-list vendor switch.
 */
package com.syrorel.shakeit.domain.remoteconfig;

import java.lang.Deprecated;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RemoteConfigKey {
    MIN_VERSION("min_version", "0"),
    RECOMMENDED_VERSION("recommended_version", "0"),
    @Deprecated COST_ALARM_TALK("cost_alarm_talk", "1"),
    /**
     * The default packs three product IDs into one comma-separated string, so splitting on commas
     * yields three entries.
     */
    SKU_LIST("sku_list", "ticket.5x,ticket.10x,ticket.30x"),
    // admob (배너)
    AD_ADMOB_BANNER_FIRE_ID("ad_admob_banner_fire_id", "ca-app-pub-0000000000000000/0000000000"),
    AD_FIRE_ENABLE("ad_fire_enable", "true"),
    AD_ADMOB_BANNER_RESULT_ID("ad_admob_native_result_id", "ca-app-pub-0000000000000000/0000000000"),
    AD_RESULT_ENABLE("ad_result_enable", "true"),
    AD_BACKPRESS_ENABLE("ad_backpress_enable", "true"),
    AD_ADMOB_NATIVE_BACKPRESS_ID2("ad_admob_native_backpress_id2", "ca-app-pub-0000000000000000/0000000000"),
    // 보상 광고 관련
    REWARD_TICKET_BEDTIME("reward_ticket_bedtime", "1"),
    REWARD_TICKET_STEP("reward_ticket_step", "1"),
    AD_STEP_ENABLED("ad_step_enabled", "true"),
    AD_ADMOB_NATIVE_STEP_ID("ad_admob_native_step_id", "ca-app-pub-0000000000000000/0000000000"),
    AD_MY_DAY_ENABLED("ad_my_day_enabled", "false"),
    AD_ADMOB_NATIVE_MY_DAY_ID("ad_admob_native_my_day_id", "ca-app-pub-0000000000000000/0000000000"),
    AD_SLEEP_ENABLED("ad_sleep_enabled", "true"),
    AD_ADMOB_BANNER_SLEEP_ID("ad_admob_banner_sleep_id", "ca-app-pub-0000000000000000/0000000000"),
    // admob (alarm fire banner)
    AD_FIRE_COOL_TIME_MINS("ad_fire_cool_time_mins", "10"),
    AD_REMOVE_UNIT_PRICE("ad_remove_unit_price", "3"),
    // max (alarm fire banner)
    AD_MAX_BANNER_FIRE_ID("ad_max_banner_fire_id", "0000000000000000"),
    // 정책
    SWITCH_ALARM_TALK("switch_alarm_talk", "true"),
    USE_ADMOB_MISSION("use_admob_mission", "false"),
    /**
     * Default "8000" in milliseconds, per the key name, is eight seconds.
     */
    ALARM_DISMISS_MS_AFTER_AD_OPENED("alarm_dismiss_ms_after_ad_opened", "8000"),
    AD_DRINK_ENABLED("ad_drink_enabled", "true"),
    AD_ADMOB_NATIVE_DRINK_ID("ad_admob_native_drink_id", "ca-app-pub-0000000000000000/0000000000"),
    USE_ADMOB_ALARMTALK("use_admob_alarmtalk", "true"),
    AD_ADMOB_REWARD_ALARMTALK_ID("ad_admob_reward_alarmtalk_id", "ca-app-pub-0000000000000000/0000000000"),
    AD_MAX_REWARD_ALARMTALK_ID("ad_max_reward_alarmtalk_id", "0000000000000000"),
    // 알람 목록 네이티브 광고
    AD_ALARM_LIST_ENABLED("ad_alarm_list_enabled", "true"),
    AD_ADMOB_NATIVE_ALARM_LIST_ID("ad_admob_native_alarm_list_id", "ca-app-pub-0000000000000000/0000000000"),
    // 상점 (인벤토리) 리워드 광고
    AD_SHOP_REWARD_ENABLED("ad_shop_reward_enabled", "true"),
    AD_ADMOB_REWARD_SHOP_ID("ad_admob_reward_shop_id", "ca-app-pub-0000000000000000/0000000000"),
    /**
     * REWARD_TICKET_BEDTIME, REWARD_TICKET_STEP and this key all default to "1".
     */
    REWARD_TICKET_REWARDED_AD("reward_ticket_rewarded_ad", "1"),
    // 꿈 해몽 관련
    COST_DREAM_INTERPRETATION("cost_dream_interpretation", "1"),
    AD_ADMOB_REWARD_DREAM_ID("ad_admob_reward_dream_id", "ca-app-pub-0000000000000000/0000000000"),
    GPT_API_KEY("gpt_api_key", "c2ssB2MiWlUWVIxauTzlZ0TkKNYcnRgSX9LnJpsLYq3HEIFBCXY0YUHVIPcdTKlCZ59d"),
    COST_ALARM_EMERGENCY_DISMISS("cost_alarm_emergency_dismiss", "5"),
    // 메인 네이티브 광고
    AD_MAIN_TOP_ENABLED("ad_main_top_enabled", "true"),
    AD_ADMOB_NATIVE_MAIN_TOP_ID("ad_admob_native_main_top_id", "ca-app-pub-0000000000000000/0000000000"),
    // 스플래시 timeout (ms).
    SPLASH_TIMEOUT_MS("splash_timeout_ms", "0"),
    AD_ADMOB_BANNER_BACKPRESS_ID("ad_admob_banner_backpress_id", "ca-app-pub-0000000000000000/0000000000"),
    // 알람 직후 네이티브 광고
    AD_ADMOB_NATIVE_AFTER_ALARM_ID("ad_admob_native_after_alarm_id", "ca-app-pub-0000000000000000/0000000000"),
    AFTER_ALARM_BANNER_COOL_TIME_MINS("after_alarm_banner_cool_time_mins", "10"),
    AD_AFTER_ALARM_NATIVE_ENABLED("ad_after_alarm_native_enabled", "true"),
    // 마이 데이 배너 광고
    AD_ADMOB_BANNER_MY_DAY_ID("ad_admob_banner_my_day_id", "ca-app-pub-0000000000000000/0000000000"),
    // 수면 목록 배너 광고
    AD_SLEEP_LIST_ENABLED("ad_sleep_list_enabled", "true"),
    AD_ADMOB_BANNER_SLEEP_LIST_ID("ad_admob_banner_sleep_list_id", "ca-app-pub-0000000000000000/0000000000"),
    // 리워드 광고 관련
    AD_ALARM_LIST_REWARD_ENABLED("ad_alarm_list_reward_enabled", "false"),
    AD_ADMOB_REWARD_ALARM_LIST_ID("ad_admob_reward_alarm_list_id", "ca-app-pub-0000000000000000/0000000000"),
    AD_MY_DAY_REWARD_ENABLED("ad_my_day_reward_enabled", "false"),
    AD_ADMOB_REWARD_MY_DAY_ID("ad_admob_reward_my_day_id", "ca-app-pub-0000000000000000/0000000000"),
    AD_SLEEP_LIST_REWARD_ENABLED("ad_sleep_list_reward_enabled", "false"),
    AD_ADMOB_REWARD_SLEEP_LIST_ID("ad_admob_reward_sleep_list_id", "ca-app-pub-0000000000000000/0000000000"),
    // Adrop (알람 목록 네이티브 광고 vendor). Adrop 앱의 알람 목록 네이티브 슬롯 ID.
    AD_ADROP_NATIVE_ALARM_LIST_ID("ad_adrop_native_alarm_list_id", "00000000000000000000000000"),
    // 알람 목록 네이티브 광고 vendor 선택: "admob"(기본) 또는 "adrop".
    AD_ALARM_LIST_NATIVE_VENDOR("ad_alarm_list_native_vendor", "admob");
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Lookups should use this string, not name(), because the two are set independently in each
     * constant.
     */
    private final String key;
    /**
     * Stored as text for every entry, including booleans such as "false" for AD_MY_DAY_ENABLED.
     */
    private final String defaultValue;

    /**
     * Both arguments are set once here and never changed, so each constant's key and default stay
     * fixed for the life of the process.
     */
    RemoteConfigKey(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final String getDefaultValue() {
        return defaultValue;
    }

    public final String getKey() {
        return key;
    }

    /**
     * Returns the list built once at class load from values(), in declaration order, from
     * MIN_VERSION to AD_ALARM_LIST_NATIVE_VENDOR.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
