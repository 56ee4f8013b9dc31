/*
 * Keeps the SDK's persistent settings and user state in one private SharedPreferences file,
 * reached through a lazily created singleton. Each nested object groups the keys for one area and
 * exposes them as properties. Each getter reads the file on every access and falls back to a fixed
 * default when the key is missing, and each setter writes straight through. List-like values are
 * stored as comma-joined strings, and the recent bank accounts are stored as a JSON array string.
 * The `clearAccounts` and `clearAll` methods wipe chosen groups by calling each group's own
 * `clear`.
 */
package com.zenrovel.sdk.cashbutton.core.repository.local

import android.content.Context
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.banking.BankingRecentlyEntity
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.untilWithIndex
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import org.joda.time.DateTime
import org.joda.time.Days
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor is private, so the only way to get an instance is `getInstance`, and every
 * nested object reaches the file through that instance.
 */
internal class PrefRepository private constructor(
    context: Context,
) {
    companion object {
        const val NAME: String = "PrefRepository"

        @Volatile
        private var instance: PrefRepository? = null
        /**
         * Uses double-checked locking. The outer check skips the lock once the instance exists,
         * and the inner check inside `synchronized` stops two threads that raced past the first
         * check from building two instances. It needs `CashButtonConfig.appContext` to be set
         * before the first call.
         */
        fun getInstance(): PrefRepository {
            return instance ?: synchronized(this) {
                instance ?: PrefRepository(CashButtonConfig.appContext).apply {
                    instance = this
                }
            }
        }
    }

    /**
     * All keys in every nested object share this one file, so key strings must stay unique across
     * groups.
     */
    private val sharedPreferences = context.getSharedPreferences("zenrovel-cash-button:preferences", Context.MODE_PRIVATE)

    private fun getBoolean(key: String, default: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, default)
    }

    private fun getFloat(key: String, default: Float = 0f): Float {
        return sharedPreferences.getFloat(key, default)
    }

    private fun getInt(key: String, default: Int = 0): Int {
        return sharedPreferences.getInt(key, default)
    }

    private fun getLong(key: String, default: Long = 0L): Long {
        return sharedPreferences.getLong(key, default)
    }

    /**
     * SharedPreferences can return null for a string, so this maps null to an empty string.
     * Callers can therefore treat "" as "unset" unless a caller passes another default.
     */
    private fun getString(key: String, default: String = ""): String {
        return sharedPreferences.getString(key, default) ?: ""
    }

    private fun has(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    /**
     * Each put opens its own editor and calls `apply`, which queues the write asynchronously.
     * Setting several properties in a row therefore makes several separate commits, not one atomic
     * update.
     */
    private fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    private fun putFloat(key: String, value: Float) {
        sharedPreferences.edit().putFloat(key, value).apply()
    }

    private fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    private fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    private fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * Removes each key with a separate editor and `apply`. Keys that are not present are simply
     * ignored.
     */
    fun removeAll(keys: Array<String>) {
        keys.forEach { key ->
            sharedPreferences.edit().remove(key).apply()
        }
    }

    /**
     * Wipes user-facing state but keeps `Device`, so the stored Android ID survives. `NewsPick`,
     * `Invite`, `PopupNotice`, `PopupAttendanceMission` and `Platform` are not touched here.
     */
    fun clearAccounts() {
        Offerwall.clear()
        Config.clear()
        Account.clear()
        IsNew.clear()
        Ticket.clear()
        CashButtonAdvertise.clear()
        BankTransfer.clear()
        Tips.clear()
        CashBox.clear()
        Log.clear()
    }

    /**
     * Same as `clearAccounts` plus `Device.clear()`. `NewsPick`, `Invite`, `PopupNotice`,
     * `PopupAttendanceMission` and `Platform` still keep their values.
     */
    fun clearAll() {
        Offerwall.clear()
        Config.clear()
        Device.clear()
        Account.clear()
        IsNew.clear()
        Ticket.clear()
        CashButtonAdvertise.clear()
        BankTransfer.clear()
        Tips.clear()
        CashBox.clear()
        Log.clear()
    }

    internal object Config {
        private const val USE_BUTTON = "config:cash-button-use"

        fun clear() {
            arrayOf(USE_BUTTON).forEach {
                getInstance().sharedPreferences.edit().remove(it).apply()
            }
        }

        /**
         * When the key was never written, this defaults to true, so the button is enabled until
         * something explicitly stores false.
         */
        var useCashButton: Boolean
            get() = getInstance().getBoolean(USE_BUTTON, true)
            set(value) {
                getInstance().putBoolean(USE_BUTTON, value)
            }
    }

    internal object Device {
        private const val ANDROID_ID = "device:android-id"

        fun clear() {
            arrayOf(ANDROID_ID).forEach {
                getInstance().sharedPreferences.edit().remove(it).apply()
            }
        }

        var androidId: String
            get() = getInstance().getString(ANDROID_ID)
            set(value) {
                getInstance().putString(ANDROID_ID, value)
            }
    }


    internal object Account {
        private const val ACCESS_TOKEN = "account:access-token"

        private const val USER_ID = "account:user-id"
        private const val PROVIDER_TYPE = "account:user-provider-type"
        private const val PROVIDER_USER_ID = "account:user-provider-user-id"
        private const val EMAIL = "account:user-email"
        private const val EMAIL_VERIFIED = "account:user-email-verified"
        private const val PHONE_NUMBER = "account:user-phone-number"
        private const val PHONE_NUMBER_VERIFIED = "account:user-phone-number-verified"
        private const val NICKNAME = "account:user-nickname"
        private const val PROFILE_IMAGE_URL = "account:user-profile-image-url"
        private const val GENDER = "account:user-gender"
        private const val BIRTH_YEAR = "account:user-birthYear"
        private const val CASH = "account:user-cash"
        private const val ADID = "account:user-adid"
        private const val ALLOW_NOTIFICATION_BAR = "account:user-notification-bar"
        private const val TERMS_TYPE = "account:user-terms-type"
        private const val TERMS_CONTENT = "account:user-terms-content"
        private const val INVITE_CODE = "account:user-invite-code"
        private const val COIN = "account:user-coin"

        /**
         * Only the keys listed here are removed. `TERMS_TYPE`, `TERMS_CONTENT`, `INVITE_CODE` and
         * `COIN` keep their stored values after this call.
         */
        fun clear() {
            arrayOf(
                ACCESS_TOKEN, USER_ID, PROVIDER_TYPE, PROVIDER_USER_ID,
                EMAIL, EMAIL_VERIFIED, PHONE_NUMBER, PHONE_NUMBER_VERIFIED,
                NICKNAME, PROFILE_IMAGE_URL, GENDER, BIRTH_YEAR, CASH,
                ADID, ALLOW_NOTIFICATION_BAR
            ).forEach {
                getInstance().sharedPreferences.edit().remove(it).apply()
            }
        }

        var accessToken: String
            get() = getInstance().getString(ACCESS_TOKEN)
            set(value) {
                getInstance().putString(ACCESS_TOKEN, value)
            }

        var userID: String
            get() = getInstance().getString(USER_ID)
            set(value) {
                getInstance().putString(USER_ID, value)
            }

        /**
         * Stored as the enum's `value` string and turned back through `UserProviderType.from`, so
         * whatever that function does with an empty string decides the result when nothing is
         * stored.
         */
        var providerType: UserProviderType
            get() = UserProviderType.from(getInstance().getString(PROVIDER_TYPE))
            set(value) {
                getInstance().putString(PROVIDER_TYPE, value.value)
            }

        var providerUserID: String
            get() = getInstance().getString(PROVIDER_USER_ID)
            set(value) {
                getInstance().putString(PROVIDER_USER_ID, value)
            }

        var email: String
            get() = getInstance().getString(EMAIL)
            set(value) {
                getInstance().putString(EMAIL, value)
            }

        var emailVerified: Boolean
            get() = getInstance().getBoolean(EMAIL_VERIFIED)
            set(value) {
                getInstance().putBoolean(EMAIL_VERIFIED, value)
            }

        var phoneNumber: String
            get() = getInstance().getString(PHONE_NUMBER)
            set(value) {
                getInstance().putString(PHONE_NUMBER, value)
            }

        var phoneNumberVerified: Boolean
            get() = getInstance().getBoolean(PHONE_NUMBER_VERIFIED)
            set(value) {
                getInstance().putBoolean(PHONE_NUMBER_VERIFIED, value)
            }

        var nickname: String
            get() = getInstance().getString(NICKNAME)
            set(value) {
                getInstance().putString(NICKNAME, value)
            }

        var profileImageUrl: String
            get() = getInstance().getString(PROFILE_IMAGE_URL)
            set(value) {
                getInstance().putString(PROFILE_IMAGE_URL, value)
            }

        /**
         * Stored and read the same way as `providerType`, using `UserGenderType.value` and
         * `UserGenderType.from`.
         */
        var gender: UserGenderType
            get() = UserGenderType.from(getInstance().getString(GENDER))
            set(value) {
                getInstance().putString(GENDER, value.value)
            }

        // Falls back to the year 14 years ago when nothing is stored.
        var birthYear: String
            get() = getInstance().getString(BIRTH_YEAR).let {
                // An empty result means the key is missing (or holds ""). In that case the
                // fallback year is computed from the current clock on every read and is not
                // persisted.
                if (it.isEmpty()) {
                    (DateTime().year - 14).toString()
                } else {
                    it
                }
            }
            set(value) {
                getInstance().putString(BIRTH_YEAR, value)
            }

        /**
         * `cash` and `coin` default to 0 when unset.
         */
        var cash: Int
            get() = getInstance().getInt(CASH)
            set(value) {
                getInstance().putInt(CASH, value)
            }

        var coin: Int
            get() = getInstance().getInt(COIN)
            set(value) {
                getInstance().putInt(COIN, value)
            }

        var adid: String
            get() = getInstance().getString(ADID)
            set(value) {
                getInstance().putString(ADID, value)
            }

        /**
         * The getter can write. The first branch that matches decides the value, and the second
         * and third branches store what they found under `ALLOW_NOTIFICATION_BAR`, so every later
         * read takes the first branch.
         */
        var allowNotificationBar: Boolean
            get() {
                val value = when {
                    getInstance().has(ALLOW_NOTIFICATION_BAR) ->
                        getInstance().getBoolean(ALLOW_NOTIFICATION_BAR, true)

                    // When only `config:cash-notify-use` holds a value, it is copied into this
                    // group's key. The old key itself is left in place.
                    getInstance().has("config:cash-notify-use") ->
                        getInstance().getBoolean("config:cash-notify-use", true).also { getInstance().putBoolean(ALLOW_NOTIFICATION_BAR, it) }

                    else -> {
                        // With neither key present, the value comes from the current
                        // `CashButtonConfig.notifyModel` and is stored. Later changes to that
                        // config no longer affect this property.
                        CashButtonConfig.notifyModel.allowNotify.also {
                            getInstance().putBoolean(ALLOW_NOTIFICATION_BAR, it)
                        }
                    }
                }
                return value
            }
            set(value) {
                getInstance().putBoolean(ALLOW_NOTIFICATION_BAR, value)
            }

        var termsType: Int
            get() = getInstance().getInt(TERMS_TYPE)
            set(value) {
                getInstance().putInt(TERMS_TYPE, value)
            }

        var termsContent: String
            get() = getInstance().getString(TERMS_CONTENT)
            set(value) {
                getInstance().putString(TERMS_CONTENT, value)
            }

        var inviteCode: String
            get() = getInstance().getString(INVITE_CODE)
            set(value) {
                getInstance().putString(INVITE_CODE, value)
            }
    }

    internal object IsNew {
        private const val OFFERWALL = "is-new:menu-offerwall"
        private const val NEWS_PICK = "is-new:menu-news-pick"
        private const val PICK = "is-new:menu-pick"
        private const val INVENTORY = "is-new:menu-inventory"
        private const val MORE = "is-new:menu-more"
        private const val CASH_BALANCE = "is-new:cash-balance"
        fun clear() {
            arrayOf(OFFERWALL, NEWS_PICK, PICK, INVENTORY, MORE, CASH_BALANCE).forEach {
                getInstance().sharedPreferences.edit().remove(it).apply()
            }
        }

        /**
         * The `IsNew` flags all default to false when unset.
         */
        var inventory: Boolean
            get() = getInstance().getBoolean(INVENTORY)
            set(value) {
                getInstance().putBoolean(INVENTORY, value)
            }

        var offerwall: Boolean
            get() = getInstance().getBoolean(OFFERWALL)
            set(value) {
                getInstance().putBoolean(OFFERWALL, value)
            }

        var newsPick: Boolean
            get() = getInstance().getBoolean(NEWS_PICK)
            set(value) {
                getInstance().putBoolean(NEWS_PICK, value)
            }

        var pick: Boolean
            get() = getInstance().getBoolean(PICK)
            set(value) {
                getInstance().putBoolean(PICK, value)
            }

        var more: Boolean
            get() = getInstance().getBoolean(MORE)
            set(value) {
                getInstance().putBoolean(MORE, value)
            }

        var cashBalance: Boolean
            get() = getInstance().getBoolean(CASH_BALANCE)
            set(value) {
                getInstance().putBoolean(CASH_BALANCE, value)
            }
    }

    internal object Ticket {
        private const val QUANTITY = "cash-ticket:quantity"
        private const val CONDITION_TIME = "cash-ticket:condition-time"
        private const val RECEIVABLE_COUNT = "cash-ticket:receivable-count"

        fun clear() {
            // Only `QUANTITY` and `CONDITION_TIME` are removed. `receivableCount` keeps its stored
            // value across `clear`.
            arrayOf(QUANTITY, CONDITION_TIME).forEach {
                getInstance().sharedPreferences.edit().remove(it).apply()
            }
        }

        var quantity: Int
            get() = getInstance().getInt(QUANTITY)
            set(value) {
                getInstance().putInt(QUANTITY, value)
            }

        var conditionTime: Long
            get() = getInstance().getLong(CONDITION_TIME)
            set(value) {
                getInstance().putLong(CONDITION_TIME, value)
            }

        var receivableCount: Int
            get() = getInstance().getInt(RECEIVABLE_COUNT)
            set(value) {
                getInstance().putInt(RECEIVABLE_COUNT, value)
            }
    }

    internal object NewsPick {
        private const val REWARED = "news-pick:read-content"
        /**
         * Stored as one comma-joined string, so entries must not contain commas. Reading an unset
         * key splits "" into a single empty element, and `filterNot` drops it, so the result is an
         * empty list.
         */
        var rewarded: List<String>
            get() = getInstance().getString(REWARED)
                .split(",").filterNot {
                    it == ""
                }
            set(value) {
                getInstance().putString(REWARED, value.joinToString(","))
            }
    }

    internal object Invite {
        private const val CUSTOM_MESSAGE = "invite_friend:custom-message"

        var customMessage: String
            get() = getInstance().getString(CUSTOM_MESSAGE)
            set(value) {
                getInstance().putString(CUSTOM_MESSAGE, value)
            }

    }

    internal object PopupNotice {
        private const val POPUP_ALL_DAY = "popup-notice:all-day"
        private const val POPUP_ONE_DAY = "popup-notice:one-day"
        private const val POPUP_ONE_TIME = "popup-notice:one-time"

        /**
         * Each read parses the stored string into a new list. Changing the returned list does not
         * persist anything, which is why the add methods assign the list back through the private
         * setter.
         */
        var allDays: MutableList<String>
            get() = getInstance().getString(POPUP_ALL_DAY)
                .split(",").filterNot {
                    it == ""
                }.toMutableList()
            private set(value) {
                getInstance().putString(POPUP_ALL_DAY, value.joinToString(","))
            }
        var oneDays: MutableList<String>
            get() = getInstance().getString(POPUP_ONE_DAY)
                .split(",").filterNot {
                    it == ""
                }.toMutableList()
            private set(value) {
                getInstance().putString(POPUP_ONE_DAY, value.joinToString(","))
            }

        var oneTimes: MutableList<String>
            get() = getInstance().getString(POPUP_ONE_TIME)
                .split(",").filterNot {
                    it == ""
                }.toMutableList()
            private set(value) {
                getInstance().putString(POPUP_ONE_TIME, value.joinToString(","))
            }

        /**
         * Puts the new id at the front and keeps only the 100 newest. For example, a stored list
         * of 100 ids becomes 101 after `add`, and `subList(0, 100)` drops the oldest before it is
         * saved.
         */
        fun addAllDays(uuid: String) {
            allDays.apply {
                add(0, uuid)
            }.run {
                allDays = if (size > 100) subList(0, 100) else this
            }
        }

        /**
         * Each entry is stored as the current day formatted as yyyyMMdd, a colon, then the id.
         * Readers must split on the first colon to separate the day from the id.
         */
        fun addOneDays(uuid: String) {
            oneDays.apply { add(0, "${DateTime().toString("yyyyMMdd")}:$uuid") }.run {
                oneDays = if (size > 100) subList(0, 100) else this
            }
        }

        /**
         * Same front-insert and 100-entry cap as `addAllDays`. No duplicate check is done, so
         * adding the same id twice stores it twice.
         */
        fun addOneTime(uuid: String) {
            oneTimes.apply {
                add(0, uuid)
            }.run {
                oneTimes = if (size > 100) subList(0, 100) else this
            }
        }
    }

    internal object PopupAttendanceMission {
        private const val IS_COMPLETED = "popup-attendance:mission-completed"
        private const val PARTICIPATED_DAY = "popup-attendance:participated_day"
        private const val SHOW_DAY = "popup-attendance:show-day"
        private const val SHOW_GUIDE = "popup-attendance:show-guide"

        var participatedDay: String
            get() = getInstance().getString(PARTICIPATED_DAY)
            set(value) {
                getInstance().putString(PARTICIPATED_DAY, value)
            }
        var showDay: String
            get() = getInstance().getString(SHOW_DAY)
            set(value) {
                getInstance().putString(SHOW_DAY, value)
            }
        var isCompleted: Boolean
            get() = getInstance().getBoolean(IS_COMPLETED)
            set(value) {
                getInstance().putBoolean(IS_COMPLETED, value)
            }

        var isShowGuidePopup: Boolean
            get() = getInstance().getBoolean(SHOW_GUIDE)
            set(value) {
                getInstance().putBoolean(SHOW_GUIDE, value)
            }

        /**
         * Compares only the calendar day. Both `showDay` and now are formatted as yyyy:MM:dd and
         * compared as strings, so the time of day is ignored. `showDay` must be a string Joda's
         * `DateTime` constructor can parse, otherwise this getter throws.
         */
        val isShowToday: Boolean
            get() = if (showDay.isNotEmpty()) {
                val now = DateTime().toString("yyyy:MM:dd")
                DateTime(showDay).toString("yyyy:MM:dd").compareTo(now) == 0
            } else {
                false
            }

        /**
         * Always visible while the mission is not completed. Once completed, it stays visible
         * while the count of days from `participatedDay` up to now, plus one, is at most 14.
         */
        val isAttendanceMissionVisibleToProfile: Boolean
            get() {
                return if (isCompleted.not()) true
                else {
                    val start = DateTime(participatedDay)
                    val end = DateTime()
                    (Days.daysBetween(start, end).days + 1) <= 14
                }
            }
    }

    internal object CashBox {
        private const val FIRST = "cash-box:first-time"
        private const val SYNC_TIME = "cash-box:sync-time"
        private const val AVAILABLE = "cash-box:available"
        private const val PASS_NO_AD = "cash-box:pass-no-ad"
        /**
         * All four `CashBox` values default to 0 or false when unset.
         */
        fun clear() {
            arrayOf(AVAILABLE, FIRST, PASS_NO_AD, SYNC_TIME).forEach {
                getInstance().sharedPreferences.edit().remove(it).apply()
            }
        }

        var cashBoxSyncTime: Long
            get() = getInstance().getLong(SYNC_TIME)
            set(value) {
                getInstance().putLong(SYNC_TIME, value)
            }

        var passNoAD: Boolean
            get() = getInstance().getBoolean(PASS_NO_AD, false)
            set(value) {
                getInstance().putBoolean(PASS_NO_AD, value)
            }

        var isAvailable: Boolean
            get() = getInstance().getBoolean(AVAILABLE, false)
            set(value) {
                getInstance().putBoolean(AVAILABLE, value)
            }

        var isFirst: Boolean
            get() = getInstance().getBoolean(FIRST, false)
            set(value) {
                getInstance().putBoolean(FIRST, value)
            }
    }

    internal object CashButtonAdvertise {
        private const val POPUP_ADS_VIEW_COUNT = "cash-button-ads:popup-ads-view-count"
        private const val CPC_ADS_REWARD_FREQUENCY = "cash-button-ads:cpc-ads-reward-frequency"
        private const val CPC_ADS_REWARD_ALLOW = "cash-button-ads:cpc-ads-reward-allow"
        private const val CPC_ADS_REWARD_AMOUNT = "cash-button-ads:cpc-ads-reward-amount"
        fun clear() {
            arrayOf(POPUP_ADS_VIEW_COUNT, CPC_ADS_REWARD_FREQUENCY, CPC_ADS_REWARD_ALLOW, CPC_ADS_REWARD_AMOUNT).forEach {
                getInstance().sharedPreferences.edit().remove(it).apply()
            }
        }

        var popupAdsViewCount: Int
            get() = getInstance().getInt(POPUP_ADS_VIEW_COUNT)
            set(value) {
                getInstance().putInt(POPUP_ADS_VIEW_COUNT, value)
            }

        var cpcAdsRewardFrequency: Long
            get() = getInstance().getLong(CPC_ADS_REWARD_FREQUENCY, 0L)
            set(value) {
                getInstance().putLong(CPC_ADS_REWARD_FREQUENCY, value)
            }

        var cpcAdsRewardAllow: Boolean
            get() = getInstance().getBoolean(CPC_ADS_REWARD_ALLOW, false)
            set(value) {
                getInstance().putBoolean(CPC_ADS_REWARD_ALLOW, value)
            }

        /**
         * Returns 12 when no amount has been stored. Any value written later replaces it.
         */
        var cpcAdsRewardAmount: Int
            get() = getInstance().getInt(CPC_ADS_REWARD_AMOUNT, 12)
            set(value) {
                getInstance().putInt(CPC_ADS_REWARD_AMOUNT, value)
            }
    }

    internal object BankTransfer {
        private const val RECENTLY_ACCOUNTS = "bank-transfer:recently-accounts"

        /**
         * Does nothing when the account number is already among the stored entries. Otherwise it
         * stores the most recent existing entry plus the new one, so at most two accounts are
         * kept.
         */
        fun addRecentlyAccount(recentlyModel: BankingRecentlyEntity) {
            try {
                if (recentlies.firstOrNull { it.bankAccountNumber == recentlyModel.bankAccountNumber } == null) {
                    val recentlyEntities = arrayListOf<BankingRecentlyEntity>()
                    // `recentlies` is parsed again here, separately from the duplicate check
                    // above. For example, if [A, B] is stored and C is added, the new array is [B,
                    // C]. With nothing stored, it becomes [C].
                    recentlies.lastOrNull()?.let {
                        recentlyEntities.add(it)
                    }
                    recentlyEntities.add(recentlyModel)

                    // Builds the JSON with the same five field names that `recentlies` reads back.
                    // Renaming a field on one side only would make the stored data unreadable.
                    JSONArray().apply {
                        recentlyEntities.forEach { entity ->
                            JSONObject().apply {
                                put("bankCode", entity.bankCode)
                                put("bankName", entity.bankName)
                                put("bankIcon", entity.bankIcon)
                                put("bankAccountName", entity.bankAccountName)
                                put("bankAccountNumber", entity.bankAccountNumber)
                            }.run {
                                put(this)
                            }
                        }
                    }.run {
                        getInstance().putString(RECENTLY_ACCOUNTS, toString())
                    }
                }
            } catch (e: Exception) {
                // Any exception is logged and swallowed, and the stored string is only written
                // after the JSON is fully built. A failure therefore leaves the previous value
                // untouched.
                LogTracer.e {
                    "PrefRepository -> BankTransfer -> addRecentlyAccount -> Exception -> { error:$e }"
                }
            }
        }

        fun clear() {
            arrayOf(RECENTLY_ACCOUNTS).forEach {
                getInstance().sharedPreferences.edit().remove(it).apply()
            }
        }

        /**
         * Returns a new list on every read. An empty or missing string gives an empty list. If
         * parsing throws partway, the error is logged and the entries already collected are
         * returned.
         */
        val recentlies: ArrayList<BankingRecentlyEntity> get() {
            val entities = arrayListOf<BankingRecentlyEntity>()
            getInstance().getString(RECENTLY_ACCOUNTS).let { jsonString ->
                if (jsonString.isNotEmpty()) {
                    try {
                        JSONArray(jsonString).untilWithIndex { index, jsonObject ->
                            // only the first two stored accounts are read
                            if (index <= 1) {
                                BankingRecentlyEntity(
                                    bankCode = jsonObject.toStringValue("bankCode"),
                                    bankName = jsonObject.toStringValue("bankName"),
                                    bankIcon = jsonObject.toStringValue("bankIcon"),
                                    bankAccountName = jsonObject.toStringValue("bankAccountName"),
                                    bankAccountNumber = jsonObject.toStringValue("bankAccountNumber")
                                ).also {
                                    entities.add(it)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogTracer.e {
                            "PrefRepository -> BankTransfer -> recentlyAccounts -> Exception -> { error:$e }"
                        }
                    }
                }
            }
            return entities
        }
    }

    /**
     * When unset, `showCashButtonTips` and `showNewsPickTips` default to true, while the other two
     * flags default to false and the message defaults to "".
     */
    internal object Tips {
        private const val SHOW_CASH_BUTTON_TIPS = "tips:show-cash-button-tips"
        private const val SHOW_CASH_BOX_TIPS = "tips:show-cash-box-tips"
        private const val SHOW_NEWS_PICK_TIPS = "tips:show-news-pick-tips"
        private const val SHOW_NOTIFY_TIPS = "tips:show-notify-tips"
        private const val SHOW_NOTIFY_TIPS_MESSAGE = "tips:message-notify-tips"

        fun clear() {
            arrayOf(SHOW_CASH_BUTTON_TIPS, SHOW_CASH_BOX_TIPS, SHOW_NEWS_PICK_TIPS, SHOW_NOTIFY_TIPS, SHOW_NOTIFY_TIPS_MESSAGE).forEach {
                getInstance().sharedPreferences.edit().remove(it).apply()
            }
        }

        var messageNotifyTips: String
            get() = getInstance().getString(SHOW_NOTIFY_TIPS_MESSAGE)
            set(value) {
                getInstance().putString(SHOW_NOTIFY_TIPS_MESSAGE, value)
            }

        var showCashBoxTips: Boolean
            get() = getInstance().getBoolean(SHOW_CASH_BOX_TIPS, false)
            set(value) {
                getInstance().putBoolean(SHOW_CASH_BOX_TIPS, value)
            }

        var showCashButtonTips: Boolean
            get() = getInstance().getBoolean(SHOW_CASH_BUTTON_TIPS, true)
            set(value) {
                getInstance().putBoolean(SHOW_CASH_BUTTON_TIPS, value)
            }

        var showNewsPickTips: Boolean
            get() = getInstance().getBoolean(SHOW_NEWS_PICK_TIPS, true)
            set(value) {
                getInstance().putBoolean(SHOW_NEWS_PICK_TIPS, value)
            }

        var showNotifyTips: Boolean
            get() = getInstance().getBoolean(SHOW_NOTIFY_TIPS, false)
            set(value) {
                getInstance().putBoolean(SHOW_NOTIFY_TIPS, value)
            }
    }

    internal object Offerwall {
        private const val SECTION_HIDDEN = "offerwall:section-hidden"
        fun clear() {
            arrayOf(SECTION_HIDDEN).forEach {
                getInstance().sharedPreferences.edit().remove(it).apply()
            }
        }

        /**
         * Stored as comma-joined integers. An empty stored string gives an empty array, and any
         * piece that is not an integer makes `toInt` throw `NumberFormatException` out of the
         * getter.
         */
        var hiddenSections: Array<Int>
            get() = getInstance().getString(SECTION_HIDDEN)
                .split(",")
                .filter { it != "" }
                .map { it.toInt() }
                .toTypedArray()
            set(value) {
                getInstance().putString(SECTION_HIDDEN, value.joinToString(","))
            }
    }

    /**
     * This group is not included in `clearAccounts` or `clearAll`. Its values are only removed by
     * calling its own `clear`.
     */
    internal object Platform {
        private const val SYNC_TIME_NOTIFY_SERVICE = "sync-time:notify-service"
        private const val CRASH_LOG = "crash:log"

        fun clear() {
            arrayOf(CRASH_LOG, SYNC_TIME_NOTIFY_SERVICE).forEach {
                getInstance().sharedPreferences.edit().remove(it).apply()
            }
        }

        var crashLog: String
            get() = getInstance().getString(CRASH_LOG)
            set(value) {
                getInstance().putString(CRASH_LOG, value)
            }

        /**
         * The sync time defaults to 0 when unset.
         */
        var syncTimeNotifyService: Long
            get() = getInstance().getLong(SYNC_TIME_NOTIFY_SERVICE, 0)
            set(value) {
                getInstance().putLong(SYNC_TIME_NOTIFY_SERVICE, value)
            }
    }

    internal object Log {
        // 사용자의 알림바 설정값이 최후 로깅된 타임.
        private const val ALLOW_NOTIFICATION_BAR_LOG_TIME = "account:user-notification-bar-log-time"
        fun clear() {
            arrayOf(ALLOW_NOTIFICATION_BAR_LOG_TIME).apply {
                forEach {
                    getInstance().sharedPreferences.edit().remove(it).apply()
                }
            }
        }

        /**
         * The log time defaults to 0 when unset. `Log.clear` runs as part of both `clearAccounts`
         * and `clearAll`.
         */
        var allowNotificationBarLogTime: Long
            get() = getInstance().getLong(ALLOW_NOTIFICATION_BAR_LOG_TIME)
            set(value) {
                getInstance().putLong(ALLOW_NOTIFICATION_BAR_LOG_TIME, value)
            }
    }
}
