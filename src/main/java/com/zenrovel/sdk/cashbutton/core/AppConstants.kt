/*
 * Holds the SDK's process-wide runtime state in nested singleton objects: device identity, login
 * state read from PrefRepository, and settings for the cash button, ads, missions, cash box,
 * tickets and roulette. Each settings group starts from built-in defaults and is changed only
 * through its own updateSettings method. App.updateSettings and Advertise.updateSettings skip null
 * arguments, while the others overwrite every field they take. Device and Account read through to
 * PrefRepository, so they reflect whatever is stored at the moment of the call. Readers get the
 * defaults until the matching updateSettings call has run.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.roulette.RouletteInfoEntity
import com.zenrovel.sdk.cashbutton.core.entity.settings.ADNetworkSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.ADPlacementSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.AppInfoSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.ButtonRefreshSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.CashTicketSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.CashWithdrawSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.GuideSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.InviteSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.PopADSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.SlideADSetting
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

import java.util.HashMap

import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject

/**
 * Nested objects are Kotlin singletons that initialize on first access, so defaults such as the
 * roulette table and the Account age range are built when first touched, not when the app starts.
 */
internal object AppConstants {

    object Device {
        /**
         * The getter returns true unconditionally, so no API level is checked here.
         */
        val allowAdsApiLevel: Boolean get() = true

        /**
         * An empty value means not yet resolved, so if the device itself returns an empty ID the
         * cache stays empty and the lookup repeats on the next read.
         */
        private var valueAndroidID = ""

        // memory cache first, then preferences, then the device itself
        val androidID: String
            get() {
                if (this.valueAndroidID.isEmpty()) {
                    if (PrefRepository.Device.androidId.isNotEmpty()) {
                        Device.valueAndroidID = PrefRepository.Device.androidId
                    } else {
                        Device.valueAndroidID = PlatformDeviceManager.deviceAndroidID
                        // Saving the ID lets a later process take the preference branch above
                        // instead of asking the platform again.
                        PrefRepository.Device.androidId = Device.valueAndroidID
                    }
                }
                return this.valueAndroidID
            }
    }

    object Account {
        /**
         * Both bounds come from the current year when Account is first initialized, e.g. a current
         * year Y gives (Y - 100, Y - 14). The pair is then fixed and does not move if the process
         * keeps running into a new year.
         */
        val ageRange: Pair<Int, Int> = Pair((DateTime().year - 100), (DateTime().year - 14))

        // falls back to 13 when the stored birth year cannot be parsed
        val age: Int
            get() = try {
                // Recomputed on every read, so a changed stored birth year shows up at once. An
                // empty or non-numeric value makes toInt throw NumberFormatException, which the
                // catch below turns into the fallback.
                DateTime().year - (PrefRepository.Account.birthYear.toInt())
            } catch (ex: Exception) {
                13
            }
        val accessToken: String get() = PrefRepository.Account.accessToken
        val userID: String get() = PrefRepository.Account.userID
        /**
         * Both values are read fresh from PrefRepository on each call, and either one being empty
         * makes this false, e.g. a stored token with an empty user ID is not logged in.
         */
        fun isLogin(): Boolean {
            return (this.accessToken.isNotEmpty() && this.userID.isNotEmpty())
        }
    }

    object Setting {

        internal const val NAME = "AppConstants#Setting"
        const val pointMagnify = 4

        object App {

            /**
             * Setters on these fields are private, so only updateSettings below replaces them. The
             * exception is hasCommentPopup, which has a public setter and is not touched by
             * updateSettings.
             */
            var buttonRefresh = ButtonRefreshSetting(420000, 0, 70)
                private set
            var slideAD = SlideADSetting(200)
                private set
            var popAD = PopADSetting(1_300, 0.5f, 10, false, 1.0f)
                private set
            var hasCommentPopup: Boolean = false
            var cashTicket: CashTicketSetting = CashTicketSetting(3600, 2, 0.5f, 7)
                private set
            var invite: InviteSetting = InviteSetting(10)
                private set
            var cashWithdraw: CashWithdrawSetting = CashWithdrawSetting(4.0f, 2_000, 40_000)
                private set

            /**
             * Each non-null argument replaces its whole field and a null leaves the current value,
             * so updateSettings(popAD = x) changes popAD alone. Fields are assigned one after
             * another, so a reader on another thread may see some new and some old values.
             */
            fun updateSettings(
                buttonRefresh: ButtonRefreshSetting? = null,
                slideAD: SlideADSetting? = null,
                popAD: PopADSetting? = null,
                invite: InviteSetting? = null,
                cashWithdraw: CashWithdrawSetting? = null,
                cashTicket: CashTicketSetting? = null
            ) {
                buttonRefresh?.let { this.buttonRefresh = it }
                slideAD?.let { this.slideAD = it }
                popAD?.let { this.popAD = it }
                invite?.let { this.invite = it }
                cashWithdraw?.let { this.cashWithdraw = it }
                cashTicket?.let { this.cashTicket = it }
            }
        }

        object CPC {
            /**
             * As const vals these are inlined at each use site and cannot be changed at runtime,
             * unlike the settings objects above.
             */
            const val frequency = 600000L
            const val messageDelay = 10000L
        }

        object AppInfo {
            var storeSetting: AppInfoSetting.StoreSetting? = null
            var name: String = ""
            var initial: String = ""

            /**
             * name and initial are always overwritten. storeSetting changes only when store is
             * non-null and has a "url" key, so a missing store or key keeps the previous
             * storeSetting instead of clearing it. If getString throws, name and initial have
             * already been assigned.
             */
            @Throws(JSONException::class)
            fun updateSettings(name: String, initial: String, store: JSONObject?) {
                this.name = name
                this.initial = initial
                store?.let {
                    if (it.has("url")) this.storeSetting = AppInfoSetting.StoreSetting(it.getString("url"))
                }
            }
        }

        object Mission {
            var guideSetting: GuideSetting = GuideSetting(GuideSetting.Attendance(false))
            var attendance = ""

            /**
             * Both fields are replaced unconditionally. There are no null defaults here, so
             * callers must pass a full GuideSetting each time.
             */
            fun updateSettings(attendance: String, guideSetting: GuideSetting) {
                this.attendance = attendance
                this.guideSetting = guideSetting
            }
        }

        object CashBox {
            var useCashBox = false
            var passNoAD = false
            var popAD = PopADSetting(1_500, 0.5f, 1)

            /**
             * Unlike App.updateSettings, all three arguments are required and overwrite the
             * current values every time.
             */
            fun updateSettings(
                useCashBox: Boolean,
                passNoAD: Boolean,
                popAD: PopADSetting
            ) {
                this.useCashBox = useCashBox
                this.passNoAD = passNoAD
                this.popAD = popAD
            }
        }

        object Advertise {

            /**
             * Stays at these built-in values until updateSettings is called with a non-null
             * network.
             */
            var network: ADNetworkSetting = ADNetworkSetting(
                igaWorks = ADNetworkSetting.IGAWorks(appKey = "YOUR_IGAWORKS_KEY", hashKey = "YOUR_IGAWORKS_PIN"),
                manPlus = ADNetworkSetting.ManPlus(publisherCode = "YOUR_MANPLUS_MEDIA", mediaCode = "YOUR_MANPLUS_PLACEMENT"),
                unityAds = ADNetworkSetting.UnityAds(gameID = "YOUR_UNITYADS_GAME_ID"),
                vungle = ADNetworkSetting.Vungle(appID = "YOUR_VUNGLE_APP_ID"),
                zenvitec = ADNetworkSetting.Zenvitec(nativeUnitID = "YOUR_ZENVITEC_CLIENT_ID", feedUnitID = "YOUR_ZENVITEC_CALLBACK_KEY"),
                fennera = ADNetworkSetting.Fennera(mediaKey = "YOUR_FENNERA_KEY"),
            )
                private set

            var placement: ADPlacementSetting = ADPlacementSetting(
                inApp = ADPlacementSetting.InApp(linearSSP = "YOUR_INAPP_IGAWORKS_PLACEMENT", linearNative = "YOUR_INAPP_MANPLUS_PLACEMENT", cpcReward = "YOUR_INAPP_UNITYADS_PLACEMENT"),
                cashButton = ADPlacementSetting.CashButton(popupSSP = "YOUR_CASHBUTTON_IGAWORKS_PLACEMENT", popupNative = ""),
                cashTicket = ADPlacementSetting.CashTicket(
                    popupSSP = "YOUR_CASHTICKET_IGAWORKS_PLACEMENT",
                    popupNative = "YOUR_CASHTICKET_MANPLUS_PLACEMENT",
                    linearSSP = "YOUR_CASHTICKET_UNITYADS_PLACEMENT",
                    interstitialOpenVideo = "YOUR_CASHTICKET_VUNGLE_PLACEMENT",
                    interstitialOpenSSP = "YOUR_CASHTICKET_ZENVITEC_PLACEMENT",
                    interstitialOpenNative = "YOUR_CASHTICKET_FENNERA_PLACEMENT",
                    interstitialCloseSSP = "YOUR_CASHTICKET_NAVER_PLACEMENT",
                    interstitialCloseNative = "YOUR_CASHTICKET_FACEBOOK_PLACEMENT",
                ),
                cashBox = ADPlacementSetting.CashBox(
                    popupSSP = "YOUR_CASHBOX_IGAWORKS_PLACEMENT",
                    popupNative = "YOUR_CASHBOX_MANPLUS_PLACEMENT",
                    linearSSP = "YOUR_CASHBOX_UNITYADS_PLACEMENT",
                    interstitialOpenVideo = "YOUR_CASHBOX_VUNGLE_PLACEMENT",
                    interstitialOpenSSP = "YOUR_CASHBOX_ZENVITEC_PLACEMENT",
                    interstitialOpenNative = "YOUR_CASHBOX_FENNERA_PLACEMENT",
                    interstitialCloseSSP = "YOUR_CASHBOX_NAVER_PLACEMENT",
                    interstitialCloseNative = "YOUR_CASHBOX_FACEBOOK_PLACEMENT",
                )
            )
                private set

            /**
             * A null argument keeps the current value, so network and placement can be updated
             * separately.
             */
            fun updateSettings(
                network: ADNetworkSetting? = null,
                placement: ADPlacementSetting? = null) {
                network?.let { this.network = it }
                placement?.let { this.placement = it }
            }
        }

        object Ticket {
            const val cashTicketID = "e1af96f44db641a2b718bfb1d558eba4"
        }

        object CashRoulette {
            const val rotate = 3600.0f
            /**
             * These three IDs are the only keys of infoTable. A lookup with any other ID gets null
             * from the HashMap, so callers must handle a missing entry.
             */
            const val itemIdBy50 = "7d0255b7358d422094f20a9e946bc642"
            const val itemIdBy600 = "2a912a4d53ce4ccd9b242420b93731b6"
            const val itemIdBy7000 = "3944077379714bbd8f0e48e0000b2599"
            /**
             * In every entry the win angle 90 and the seven lose angles together cover all eight
             * multiples of 45 in [0, 360), so each plate has one win slot and seven lose slots.
             * The map reference is fixed but the HashMap itself is mutable, so a put or remove
             * elsewhere would affect every reader.
             */
            val infoTable: HashMap<String, RouletteInfoEntity> = hashMapOf(
                Pair(
                    itemIdBy50,
                    RouletteInfoEntity(
                        plateResId = R.drawable.avtcb_ir_cash_roulette_50_plate,
                        plateBetResId = R.drawable.avtcb_ir_cash_roulette_50_point,
                        winIconResId = R.drawable.avtcb_ir_cash_roulette_50_win,
                        winAngle = 90.0f,
                        winAmount = 50,
                        loseIconResId = R.drawable.avtcb_ir_cash_roulette_50_lose,
                        loseAngle = arrayOf(0.0f, 45.0f, 135.0f, 180.0f, 225.0f, 270.0f, 315.0f).toFloatArray(),
                        loseAmount = 4,
                        ticketCount = 1
                    )
                ),
                Pair(
                    itemIdBy600,
                    RouletteInfoEntity(
                        plateResId = R.drawable.avtcb_ir_cash_roulette_600_plate,
                        plateBetResId = R.drawable.avtcb_ir_cash_roulette_600_point,
                        winIconResId = R.drawable.avtcb_ir_cash_roulette_600_win,
                        winAngle = 90.0f,
                        winAmount = 600,
                        loseIconResId = R.drawable.avtcb_ir_cash_roulette_600_lose,
                        loseAngle = arrayOf(0.0f, 45.0f, 135.0f, 180.0f, 225.0f, 270.0f, 315.0f).toFloatArray(),
                        loseAmount = 60,
                        ticketCount = 10
                    )
                ),
                Pair(
                    itemIdBy7000,
                    RouletteInfoEntity(
                        plateResId = R.drawable.avtcb_ir_cash_roulette_7000_plate,
                        plateBetResId = R.drawable.avtcb_ir_cash_roulette_7000_point,
                        winIconResId = R.drawable.avtcb_ir_cash_roulette_7000_win,
                        winAngle = 90.0f,
                        winAmount = 7000,
                        loseIconResId = R.drawable.avtcb_ir_cash_roulette_7000_lose,
                        loseAngle = arrayOf(0.0f, 45.0f, 135.0f, 180.0f, 225.0f, 270.0f, 315.0f).toFloatArray(),
                        loseAmount = 700,
                        ticketCount = 100
                    )
                ),
            )
        }

        object ChannelTalk {
            /**
             * Inlined at compile time like the other const vals, so a different key needs a
             * rebuild rather than an updateSettings call.
             */
            const val pluginKey = "YOUR_CHANNELTALK_PLUGIN_KEY"
        }
    }
}
