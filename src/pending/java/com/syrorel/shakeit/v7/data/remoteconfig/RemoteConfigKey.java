/*
 * Lists every remote configuration entry the app reads, each paired with the key string it is
 * looked up by and a default string. Numbers, flags and lists are all held as text, so callers
 * parse the default themselves. For example, "true" becomes a boolean, "10" becomes minutes and
 * "8000" becomes milliseconds.
 */
package com.syrorel.shakeit.v7.data.remoteconfig;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RemoteConfigKey {
    /**
     * A default of "0" means any app version meets the minimum when no remote value arrives.
     */
    MIN_VERSION("min_version", "0"),
    RECOMMENDED_VERSION("recommended_version", "0"),
    @kotlin.d_2 COST_ALARM_TALK("cost_alarm_talk", "1"),
    /**
     * The default is one comma-separated string holding three product ids, so callers split it on
     * commas.
     */
    SKU_LIST("sku_list", "ticket.5x,ticket.10x,ticket.30x"),
    AD_ADMOB_BANNER_FIRE_ID("ad_admob_banner_fire_id", "YOUR_ADMOB_BANNER_FIRE_ID"),
    AD_FIRE_ENABLE("ad_fire_enable", "true"),
    AD_ADMOB_BANNER_RESULT_ID("ad_admob_native_result_id", "YOUR_ADMOB_NATIVE_RESULT_ID"),
    AD_RESULT_ENABLE("ad_result_enable", "true"),
    AD_BACKPRESS_ENABLE("ad_backpress_enable", "true"),
    AD_ADMOB_NATIVE_BACKPRESS_ID2("ad_admob_native_backpress_id2", "YOUR_ADMOB_NATIVE_BACKPRESS_ID2"),
    REWARD_TICKET_BEDTIME("reward_ticket_bedtime", "1"),
    REWARD_TICKET_STEP("reward_ticket_step", "1"),
    AD_STEP_ENABLED("ad_step_enabled", "true"),
    AD_ADMOB_NATIVE_STEP_ID("ad_admob_native_step_id", "YOUR_ADMOB_NATIVE_STEP_ID"),
    AD_MY_DAY_ENABLED("ad_my_day_enabled", "true"),
    AD_ADMOB_NATIVE_MY_DAY_ID("ad_admob_native_my_day_id", "YOUR_ADMOB_NATIVE_MY_DAY_ID"),
    AD_SLEEP_ENABLED("ad_sleep_enabled", "true"),
    AD_ADMOB_BANNER_SLEEP_ID("ad_admob_banner_sleep_id", "YOUR_ADMOB_BANNER_SLEEP_ID"),
    /**
     * The default is ten minutes, written as text.
     */
    AD_FIRE_COOL_TIME_MINS("ad_fire_cool_time_mins", "10"),
    AD_REMOVE_UNIT_PRICE("ad_remove_unit_price", "3"),
    AD_MAX_BANNER_FIRE_ID("ad_max_banner_fire_id", "YOUR_MAX_BANNER_FIRE_ID"),
    SWITCH_ALARM_TALK("switch_alarm_talk", "true"),
    USE_ADMOB_MISSION("use_admob_mission", "false"),
    /**
     * The default of "8000" is milliseconds, which is eight seconds.
     */
    ALARM_DISMISS_MS_AFTER_AD_OPENED("alarm_dismiss_ms_after_ad_opened", "8000"),
    AD_DRINK_ENABLED("ad_drink_enabled", "true"),
    AD_ADMOB_NATIVE_DRINK_ID("ad_admob_native_drink_id", "YOUR_ADMOB_NATIVE_DRINK_ID"),
    USE_ADMOB_ALARMTALK("use_admob_alarmtalk", "true"),
    AD_ADMOB_REWARD_ALARMTALK_ID("ad_admob_reward_alarmtalk_id", "YOUR_ADMOB_REWARD_ALARMTALK_ID"),
    AD_MAX_REWARD_ALARMTALK_ID("ad_max_reward_alarmtalk_id", "YOUR_MAX_REWARD_ALARMTALK_ID"),
    AD_ALARM_LIST_ENABLED("ad_alarm_list_enabled", "true"),
    AD_ADMOB_NATIVE_ALARM_LIST_ID("ad_admob_native_alarm_list_id", "YOUR_ADMOB_NATIVE_ALARM_LIST_ID"),
    AD_SHOP_REWARD_ENABLED("ad_shop_reward_enabled", "true"),
    AD_ADMOB_REWARD_SHOP_ID("ad_admob_reward_shop_id", "YOUR_ADMOB_REWARD_SHOP_ID"),
    REWARD_TICKET_REWARDED_AD("reward_ticket_rewarded_ad", "1"),
    COST_DREAM_INTERPRETATION("cost_dream_interpretation", "1"),
    AD_ADMOB_REWARD_DREAM_ID("ad_admob_reward_dream_id", "YOUR_ADMOB_REWARD_DREAM_ID"),
    GPT_API_KEY("gpt_api_key", "c2ssB2MiWlUWVIxauTzlZ0TkKNYcnRgSX9LnJpsLYq3HEIFBCXY0YUHVIPcdTKlCZ59d"),
    COST_ALARM_EMERGENCY_DISMISS("cost_alarm_emergency_dismiss", "5"),
    AD_MAIN_TOP_ENABLED("ad_main_top_enabled", "true"),
    AD_ADMOB_NATIVE_MAIN_TOP_ID("ad_admob_native_main_top_id", "YOUR_ADMOB_NATIVE_MAIN_TOP_ID"),
    /**
     * The default of "0" milliseconds is a zero-length splash timeout.
     */
    SPLASH_TIMEOUT_MS("splash_timeout_ms", "0"),
    AD_ADMOB_BANNER_BACKPRESS_ID("ad_admob_banner_backpress_id", "YOUR_ADMOB_BANNER_BACKPRESS_ID"),
    AD_ADMOB_NATIVE_AFTER_ALARM_ID("ad_admob_native_after_alarm_id", "YOUR_ADMOB_NATIVE_AFTER_ALARM_ID"),
    AFTER_ALARM_BANNER_COOL_TIME_MINS("after_alarm_banner_cool_time_mins", "10"),
    AD_AFTER_ALARM_NATIVE_ENABLED("ad_after_alarm_native_enabled", "true"),
    AD_ADMOB_BANNER_MY_DAY_ID("ad_admob_banner_my_day_id", "YOUR_ADMOB_BANNER_MY_DAY_ID"),
    AD_SLEEP_LIST_ENABLED("ad_sleep_list_enabled", "true"),
    AD_ADMOB_BANNER_SLEEP_LIST_ID("ad_admob_banner_sleep_list_id", "YOUR_ADMOB_BANNER_SLEEP_LIST_ID");

    /**
     * Built once from values() in declaration order, and getEntries hands out this same list each
     * time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String defaultValue;
    private final String key;

    /**
     * Both strings are kept exactly as given; the key is what the remote lookup uses, and the
     * constant name is never sent.
     */
    RemoteConfigKey(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getDefaultValue() {
        return this.defaultValue;
    }

    public final String getKey() {
        return this.key;
    }
}
