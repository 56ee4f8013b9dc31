/*
 * Main screen activity. On a fresh start it reopens the last alarm's screen, binds the bottom
 * navigation to the nav controller, then requests consent info. Once consent is settled, onClose
 * attaches the ad and cash button observers, may ask for the overlay permission and a review, and
 * passes the consent status to AppLovin, Unity and Vungle. Back presses go first to a docked cash
 * button, otherwise to the backpress dialog observer. Each resume re-checks that alarm
 * notifications can be shown.
 */
package com.syrorel.shakeit.presentation.main

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import c.k.b.c.a.b.j
import c.k.b.c.f.a.w4
import c.k.d.p.g
import com.applovin.sdk.AppLovinPrivacySettings
import com.zenrovel.sdk.cashbutton.ICashButtonBackPressedListener
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syrorel.shakeit.R
import com.syrorel.shakeit.presentation.alarm.AlarmServiceController
import com.syrorel.shakeit.presentation.alarm.BaseAlarmActivity
import com.unity3d.ads.metadata.MetaData
import com.vungle.warren.Vungle
import logging.debug.DebugLog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.review.helper.ReviewRequester
import shake.ads.consent.VungleConsentHolder
import shake.alarm.app.data.prefs.holder.ContextHolder
import shake.alarm.app.databinding.MainBinding
import shake.alarm.app.presentation.BaseActivity
import shake.alarm.app.presentation.main.AdmobStateObserver
import shake.alarm.app.presentation.main.BackpressAdmobObserver
import shake.alarm.app.presentation.main.BackpressDableObserver
import shake.alarm.app.presentation.main.BackpressDialog
import shake.alarm.app.presentation.main.BackpressDialogObserver
import shake.alarm.app.presentation.main.CashButtonObserver
import shake.alarm.app.presentation.main.ConsentCallback
import shake.alarm.app.presentation.main.DableBackpressDialog
import shake.alarm.app.presentation.main.DableStateObserver
import shake.alarm.app.presentation.main.NotificationSettingsListener
import shake.alarm.app.presentation.main.PopCashButtonObserver
import shake.common.lifecycle.livedata.ext.takeNonNull

class MainActivity : BaseActivity<MainBinding>() {

  override fun getLayoutId(): Int = R.layout.activity_main

  private val mainViewModel by viewModel<MainViewModel>()
  private val mainAdViewModel by viewModel<MainAdViewModel>()

  /**
   * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var navController: NavController

  var isBackpressAdLoaded = false

  /**
   * Lazy, so the dialog is built on first use, after the activity exists, and is then reused.
   */
  val backpressDialog by lazy { BackpressDialog(this) }
  private val dableBackpressDialog by lazy { DableBackpressDialog(this) }

  /**
   * Set outside this class; onDestroy releases it.
   */
  var adView: j? = null
  /**
   * While null or undocked, back presses skip the cash button and go to the dialog path.
   */
  var cashButtonLayout: CashButtonLayout? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A saved state means the activity is being recreated, for example after rotation, so the
    // alarm screen is not launched a second time.
    if (savedInstanceState == null) {
      AlarmServiceController.lastAlarm?.let {
        startActivity(BaseAlarmActivity.createAlarmIntent(this, it))
      }
    }

    binding.viewModel = mainViewModel

    navController = findNavController(R.id.navController)
    findViewById<BottomNavigationView>(R.id.bottomNaviationView)
        .setupWithNavController(navController)

    mainViewModel.popCashButton.observe(this, PopCashButtonObserver(this))

    val consentInformation = ConsentInformation.getInstance(this)
    consentInformation.requestConsentInfoUpdate(
        arrayOf("pub-0000000000000000"),
        ConsentCallback({ information ->
          DebugLog.log("isRequestLocationInEeaOrUnknown ${information.isRequestLocationInEeaOrUnknown}")

          // In every branch onClose runs or is handed on. An EEA or unknown location with UNKNOWN
          // status shows the form, which receives onClose as its close callback. Any other case
          // calls onClose at once.
          if (information.isRequestLocationInEeaOrUnknown) {
            DebugLog.log("consentStatus ${information.consentStatus}")

            if (information.consentStatus == ConsentStatus.UNKNOWN) {
              mainAdViewModel.showConsentForm(this, ::onClose)
            } else {
              onClose()
            }
          } else {
            onClose()
          }
        }, consentInformation)
    )
  }

  override fun onResume() {
    super.onResume()

    // Runs on every resume, so while notifications stay off the non-cancelable dialog returns each
    // time the user comes back. OK is its only button.
    if (!isNotificationEnabled()) {
      AlertDialog.Builder(this)
          .setCancelable(false)
          .setTitle(R.string.notification_on_title)
          .setMessage(R.string.notification_on_content)
          .setPositiveButton(android.R.string.ok, NotificationSettingsListener(this))
          .show()
    }
  }

  override fun onDestroy() {
    // The ad is released before super.onDestroy. A RemoteException is passed to N2 so that
    // teardown can finish.
    adView?.let {
      try {
        (it as w4).a.destroy()
      } catch (e: RemoteException) {
        c.k.b.c.c.m.f.N2("", e)
      }
    }
    super.onDestroy()
  }

  override fun onBackPressed() {
    cashButtonLayout.let {
      // A docked cash button consumes the press and the method returns without the dialog. If it
      // reports handled, dockState is set to false, so the next press reaches the dialog path.
      if (it != null && it.dockState) {
        it.onBackPressed(object : ICashButtonBackPressedListener {
          override fun onBackPressed(handled: Boolean) {
            if (handled) {
              cashButtonLayout?.dockState = false
            }
          }
        })
        return
      }
    }

    // Passes false, while onClose registers the same observer type with true.
    mainAdViewModel.mainLiveData.takeNonNull(this, BackpressDialogObserver(this, false))
  }

  fun getMainAdViewModel(): MainAdViewModel = mainAdViewModel
  fun getMainViewModel(): MainViewModel = mainViewModel

  /**
   * Runs once consent is settled: directly outside the EEA, when a status is already known, or
   * after the consent form closes when the status is UNKNOWN. Ad and cash button observers
   * are attached only from here.
   */
  private fun onClose() {
    // Ad observers are attached only after consent is settled, so no ad state is handled before
    // the consent outcome is known.
    observeViewModels(this)

    // Settings.canDrawOverlays exists only from API 23, so older devices skip the prompt.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!Settings.canDrawOverlays(this)) {
        val sharedPreferencesConfig = ContextHolder.context
            .getSharedPreferences("config", 0)

        // The prompt appears only while "key_show_draw_overlay_popup" is false in the "config"
        // preferences. Yes and No each get their own DrawOverlayListener.
        if (!sharedPreferencesConfig.getBoolean("key_show_draw_overlay_popup", false)) {
          AlertDialog.Builder(this)
              .setCancelable(false)
              .setTitle(R.string.alert_windows_notification_channel_group_name)
              .setMessage(R.string.msg_permission_request_draw_overlay2)
              .setPositiveButton(R.string.label_yes, DrawOverlayListener(0, this))
              .setNegativeButton(R.string.label_no, DrawOverlayListener(1, this))
              .show()
        }
      }
    }

    // A review is requested only when notifications are enabled. Exceptions are printed and
    // swallowed, so a failure here still lets the observers below be attached.
    if (isNotificationEnabled()) {
      try {
        if (g.b().a("review_enable")) {
          ReviewRequester.askReview(this)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    mainAdViewModel.mainLiveData.takeNonNull(this, BackpressDialogObserver(this, true))
    mainViewModel.cashButton.takeNonNull(this, CashButtonObserver(this))

    // Only PERSONALIZED counts as consent. NON_PERSONALIZED gives false to AppLovin and Unity and
    // OPTED_OUT to Vungle. Outside the EEA none of these settings are touched.
    if (ConsentInformation.getInstance(applicationContext).isRequestLocationInEeaOrUnknown) {
      val consentStatus = ConsentInformation.getInstance(applicationContext)
          .consentStatus
      AppLovinPrivacySettings.setHasUserConsent(
          consentStatus == ConsentStatus.PERSONALIZED,
          applicationContext
      )
      val metaData = MetaData(applicationContext)
      metaData["gdpr.consent"] =
          consentStatus == ConsentStatus.PERSONALIZED
      metaData.commit()

      // change vungle consent status
      VungleConsentHolder.consent =
          if (consentStatus == ConsentStatus.PERSONALIZED) Vungle.Consent.OPTED_IN else Vungle.Consent.OPTED_OUT
      VungleConsentHolder.messageVersion = "1.0.0"
      // If Vungle is not initialized, the status is only stored in VungleConsentHolder.
      if (Vungle.isInitialized()) {
        val status = VungleConsentHolder.consent ?: return
        val version = VungleConsentHolder.messageVersion ?: return
        Vungle.updateConsentStatus(status, version)
      }
    }
  }

  /**
   * Registers another observer on each call. With needShowAd false and no id loaded yet, the
   * activity finishes at once rather than waiting for an ad.
   */
  fun loadBackpressAdmobAd(needShowAd: Boolean) {
    DebugLog.log("loadBackpressAdmobAd")
    mainAdViewModel.backpressAdmobId.observe(
        this,
        BackpressAdmobObserver(this, needShowAd)
    )

    if (!needShowAd && mainAdViewModel.backpressAdmobId.value == null) {
      DebugLog.log("finish bcz backpressAdmobId is null")
      finish()
    }
  }

  /**
   * Same flow as loadBackpressAdmobAd, with the Dable id and observer.
   */
  fun loadBackpressDableAd(needShowAd: Boolean) {
    DebugLog.log("loadBackpressDableAd")
    mainAdViewModel.backpressDableId.observe(
        this,
        BackpressDableObserver(this, needShowAd)
    )

    if (!needShowAd && mainAdViewModel.backpressDableId.value == null) {
      finish()
    }
  }

  companion object {
    fun newIntent(context: Context) = Intent(context, MainActivity::class.java)

    /**
     * Takes the activity explicitly because the companion has no instance. run makes it the
     * receiver for the private view models and the lifecycle owner.
     */
    private fun observeViewModels(activity: MainActivity) = activity.run {
      mainViewModel.admobAd.observe(this, AdmobStateObserver(this))
      mainViewModel.dableAd.observe(this, DableStateObserver(this))
    }
  }

  /**
   * On Android O and later both checks must pass. If app notifications are on but the
   * "CHANNEL_ALARM_FIRE" channel's importance is IMPORTANCE_NONE, the result is false. Older
   * versions have no channels, so only the app-level switch counts.
   */
  fun isNotificationEnabled(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (TextUtils.isEmpty("CHANNEL_ALARM_FIRE")) return false

      val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      val notificationChannel =
          notificationManager.getNotificationChannel("CHANNEL_ALARM_FIRE")
      val isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()

      isNotificationEnabled && notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
    } else {
      NotificationManagerCompat.from(this).areNotificationsEnabled()
    }
  }
}
