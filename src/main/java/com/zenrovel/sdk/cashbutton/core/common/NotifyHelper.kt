/*
 * Builds and refreshes the persistent status-bar notification of the cash button service, and
 * checks or opens the notification settings. getServiceNotification fills a custom RemoteViews
 * layout from CashButtonConfig.notifyModel and the AppDataStore balances. It wires tap targets for
 * the cash box icon and for the whole notification, then returns an ongoing builder on the service
 * channel, creating that channel on O and later. updateServiceNotification rebuilds that builder
 * and reposts it under serviceNotifyID, so the shown figures follow the current store. The private
 * make helpers share one rule: while CashButtonConfig.inspecting is true they show a dash and
 * off-state icons instead of live values.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.RemoteViews

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.getToHtml
import com.zenrovel.sdk.cashbutton.core.extension.getToLocale
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppName
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppPackageName
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.ui.cashbox.CashBoxViewActivity

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

internal object NotifyHelper {

  /**
   * Channel ID shared by channel creation and by both enabled checks, so those checks read the
   * same channel the notification is posted on.
   */
  const val serviceNotifyChannelID = "screen_service_channel"
  /**
   * Fixed ID used by updateServiceNotification, so each repost replaces the previous notification
   * instead of adding another.
   */
  const val serviceNotifyID = 0x460

  // region [ getServiceNotification ]
  fun getServiceNotification(context: Context, mode: String = ""): NotificationCompat.Builder {
    // --------------------------------------------------------------------------------------------------------------//
    // ### Title
    // --------------------------------------------------------------------------------------------------------------//
    val title = CashButtonConfig.notifyModel.name ?: context.partnerAppName()

    // --------------------------------------------------------------------------------------------------------------//
    // ### AppIcon
    // --------------------------------------------------------------------------------------------------------------//
    val icon = if (CashButtonConfig.notifyModel.appIconResourceId > 0) {
      // A resource ID of 0 or below counts as unset and falls back to the SDK drawable; the status
      // icon below follows the same rule.
      CashButtonConfig.notifyModel.appIconResourceId
    } else {
      R.drawable.avtcb_vd_notify_app_name
    }

    // --------------------------------------------------------------------------------------------------------------//
    // ### StatusIcon
    // --------------------------------------------------------------------------------------------------------------//
    val statusIcon = if (CashButtonConfig.notifyModel.statusIconResourceId > 0) {
      CashButtonConfig.notifyModel.statusIconResourceId
    } else {
      R.drawable.cash_button_notify_small_icon
    }

    // --------------------------------------------------------------------------------------------------------------//
    // ### Layout
    // --------------------------------------------------------------------------------------------------------------//
    val notifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The layout is inflated by the system from the host app's package, so the resource IDs must
    // exist in that package.
    val notifyView = RemoteViews(context.packageName, R.layout.component_notification_service_layout)
    notifyView.setImageViewResource(R.id.notify_icon, icon)
    notifyView.setTextViewText(R.id.notify_name, title)
    notifyView.setTextViewText(
      R.id.notify_cash_balance,
      String.format(
        context.getString(R.string.zenrovel_string_notify_view_balance),
        AppDataStore.Cash.balance.getToLocale()
      ).getToHtml()
    )
    notifyView.setTextViewText(R.id.notify_coin_balance, makeNotifyCoinText())
    notifyView.setTextViewText(R.id.notify_ticket_quantity, makeNotifyTicketText())
    // mode is not shown in the content text, so refreshed notifications read the same as the
    // first one.
    notifyView.setTextViewText(R.id.notify_content, context.makeNotifyContentText())
    notifyView.setImageViewResource(R.id.notify_ticket_image, makeNotifyTicketDrawable())
    notifyView.setImageViewResource(R.id.notify_coin_image, makeNotifyCoinDrawable())
    notifyView.setImageViewResource(R.id.notify_cash_box_image, makeNotifyCashBoxDrawable())
    // When useCashBox is false the cash box image is GONE, so its click target below is never
    // reachable.
    val useCashBoxIcon = when (AppConstants.Setting.CashBox.useCashBox) {
      true -> View.VISIBLE
      else -> View.GONE
    }
    notifyView.setViewVisibility(R.id.notify_cash_box_image, useCashBoxIcon)

    // --------------------------------------------------------------------------------------------------------------//
    // ### CashBox
    // --------------------------------------------------------------------------------------------------------------//
    val cashbox = if (AppDataStore.CashBox.isAvailable()) {
      // With a cash box available, a tap opens CashBoxViewActivity; NEW_TASK is needed because the
      // start comes from outside any activity.
      Intent(context, CashBoxViewActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
    } else {
      // Otherwise the tap launches the partner app; a failed lookup yields null rather than
      // throwing.
      try {
        context.packageManager.getLaunchIntentForPackage(CashButtonConfig.partnerAppInfo.appPackageName ?: "")
      } catch (e: Exception) {
        null
      }
    }
    // Its request code differs from the whole-notification one (0), so FLAG_UPDATE_CURRENT
    // refreshes each PendingIntent separately.
    val cashboxPendingIntent = PendingIntent.getActivity(context, 0x463, cashbox, PendingIntent.FLAG_UPDATE_CURRENT)
    notifyView.setOnClickPendingIntent(R.id.notify_cash_box_image, cashboxPendingIntent)

    // --------------------------------------------------------------------------------------------------------------//
    // ### intent to start Activity
    // --------------------------------------------------------------------------------------------------------------//
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
      // SINGLE_TOP with CLEAR_TOP brings an existing launcher activity forward instead of stacking
      // a new copy on each tap.
      flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
    }
    val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

    // --------------------------------------------------------------------------------------------------------------//
    // ### Notification Channel Build
    // --------------------------------------------------------------------------------------------------------------//
    val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      // Before O there are no channels, so the builder is created without a channel ID.
      NotificationCompat.Builder(context)
    } else {
      // Creating a channel whose ID already exists does not reset its importance, so calling this
      // on every rebuild keeps the user's channel settings.
      val channel = NotificationChannel(serviceNotifyChannelID, "캐시버튼 알림창 상태바", NotificationManager.IMPORTANCE_DEFAULT)
      notifyManager.createNotificationChannel(channel)
      NotificationCompat.Builder(context, serviceNotifyChannelID)
    }

    // Only the first post may sound or vibrate; later reposts from updateServiceNotification
    // update silently.
    builder.setOnlyAlertOnce(true)
    // Ongoing keeps the user from swiping the service notification away.
    builder.setOngoing(true)
    builder.setSmallIcon(statusIcon)
    builder.setContentIntent(pendingIntent)
    builder.setContent(notifyView)
    return builder
  }
  // endregion

  // region [ updateServiceNotify ]
  fun updateServiceNotification(context: Context) {
    val notifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    try {
      // The mode argument only marks the call; any failure while building or posting is logged and
      // swallowed, so callers never see an exception.
      notifyManager.notify(serviceNotifyID, getServiceNotification(context, "update").build())
    } catch (e: Exception) {
      LogTracer.e { "ServiceNotification is not register" }
    }
  }
  // endregion

  // region [ areNotificationsEnabled, checkNotificationsEnabled ]
  fun areNotificationsEnabled(context: Context): Boolean {
    return when {
      // On O and later only the service channel's importance is consulted, not the app-wide
      // switch.
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
        val mManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mManager.getNotificationChannel(serviceNotifyChannelID).importance != NotificationManager.IMPORTANCE_NONE
      }
      else -> NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
  }

  fun checkNotificationsEnabled(context: Context): Boolean {
    return try {
      // Unlike areNotificationsEnabled, this requires both the app-wide switch and, on O and
      // later, a channel importance above NONE.
      val enabledNotifications = NotificationManagerCompat.from(context).areNotificationsEnabled()
      var channelImportance = true
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        LogTracer.i { "checkNotificationsEnabled -> checked -> channelImportance" }
        // If the channel has not been created yet, dereferencing it throws and the catch below
        // returns false.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        channelImportance =
          notificationManager!!.getNotificationChannel(serviceNotifyChannelID).importance != NotificationManager.IMPORTANCE_NONE
      }
      LogTracer.i { "checkNotificationsEnabled -> { areNotificationsEnabled:$enabledNotifications, channelImportance:$channelImportance }" }
      enabledNotifications && channelImportance
    } catch (e: Exception) {
      LogTracer.e { "checkNotificationsEnabled -> { Exception:$e }" }
      false
    }
  }
  // endregion

  // region [ startSystemSettingDetail ]
  fun startSystemSettingDetail(activity: Activity) {
    // Targets the partner app's package, not necessarily the package of the calling activity.
    val packageName = activity.partnerAppPackageName()
    val intent = Intent()
    when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
      }
      // From Lollipop up to N the settings screen reads the raw app_package and app_uid extras, as
      // there are no public constants for them.
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", activity.applicationInfo?.uid)
      }
      else -> {
        // Below Lollipop there is no notification screen, so the general app details page for the
        // package is opened.
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:$packageName")
      }
    }
    activity.startActivity(intent)
  }
  // endregion

  // region [ permission of Notification , make data ]
  private fun makeNotifyCoinText(): String {
    // While inspecting, the coin count is hidden behind a dash; the ticket text does the same.
    return when (CashButtonConfig.inspecting) {
      true -> "-"
      false -> AppDataStore.Coin.balance.getToLocale()
    }
  }

  private fun makeNotifyTicketText(): String {
    return when (CashButtonConfig.inspecting) {
      true -> "-"
      false -> AppDataStore.TicketCondition.receivableCount.getToLocale()
    }
  }

  private fun Context.makeNotifyContentText(): String {
    return when (CashButtonConfig.inspecting) {
      // Only the inspection-time string differs; the normal string carries no live figures.
      true -> this.getString(R.string.zenrovel_string_notify_view_inspect_text)
      false -> this.getString(R.string.zenrovel_string_notify_view_text)
    }
  }

  private fun makeNotifyTicketDrawable(): Int {
    return when (CashButtonConfig.inspecting) {
      true -> R.drawable.avtcb_vd_notify_ticket_off
      // Outside inspection the icon tracks the count: a receivable count of 3 gives ticket_on, 0
      // gives ticket_off.
      false -> when (AppDataStore.TicketCondition.receivableCount > 0) {
        true -> R.drawable.avtcb_vd_notify_ticket_on
        false -> R.drawable.avtcb_vd_notify_ticket_off
      }
    }
  }

  private fun makeNotifyCoinDrawable(): Int {
    return when (CashButtonConfig.inspecting) {
      true -> R.drawable.avtcb_vd_notify_coin_off
      // Same rule for coins: a balance of 0 gives coin_off, any positive balance gives coin_on.
      false -> when (AppDataStore.Coin.balance > 0) {
        true -> R.drawable.avtcb_vd_notify_coin_on
        false -> R.drawable.avtcb_vd_notify_coin_off
      }
    }
  }

  private fun makeNotifyCashBoxDrawable(): Int {
    return when (CashButtonConfig.inspecting) {
      true -> R.drawable.avtcb_ic_cash_box_button_off
      // Availability drives the icon here, and the same check picks the tap target in
      // getServiceNotification.
      false -> when (AppDataStore.CashBox.isAvailable()) {
        true -> R.drawable.avtcb_ic_cash_box_button
        false -> R.drawable.avtcb_ic_cash_box_button_off
      }
    }
  }
  // endregion

}
