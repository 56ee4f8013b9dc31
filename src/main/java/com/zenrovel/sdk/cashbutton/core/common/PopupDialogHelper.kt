/*
 * Shows queued app popups from AppDataStore one at a time, chaining the next poll from each
 * dialog's dismiss callback.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity

import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.PopupItemEntity
import com.zenrovel.sdk.cashbutton.core.widget.dialog.PopupDialog

internal object PopupDialogHelper {

  fun requestPopups(activity: Activity) {
    if (hasAppPopups) {
      // Poll removes the head, so each queued popup is shown at most once.
      AppDataStore.AppPopups.popupQueues.poll()?.let { item ->
        makeShowPopup(activity, item)
      }
    }
  }

  private fun makeShowPopup(activity: Activity, item: PopupItemEntity) {
    // Only these five fields are carried into the dialog's item.
    val popupItem = PopupItemEntity(
      popupID = item.popupID,
      title = item.title,
      imageUrl = item.imageUrl,
      landing = item.landing,
      displayType = item.displayType
    )
    PopupDialog.createDialog(activity, popupItem, object : PopupDialog.IPopupAction {
      override fun onAction(type: PopupDialog.PopupActionType) {
        when (type) {
          PopupDialog.PopupActionType.DISMISS -> {
            // Dismissing shows the next queued popup, if any.
            requestPopups(activity)
          }
          PopupDialog.PopupActionType.LANDING -> {
            // A null landing is passed as an empty string.
            LandingHelper.requestLanding(popupItem.landing ?: "")
          }
        }
      }
    }) {
      it?.show()
    }
  }

  val hasAppPopups: Boolean
    get() = AppDataStore.AppPopups.popupQueues.size > 0

}
