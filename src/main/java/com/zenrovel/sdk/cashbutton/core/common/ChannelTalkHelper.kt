/*
 * Manages a Channel Talk support chat session through ChannelIO, whose booted state every method
 * here checks or changes. init registers the Application. connect boots a session with the user's
 * stored id, name, email and phone plus app details, and open shows the chat, booting first when
 * no session exists. disconnect shuts the session down, so the next connect boots again with fresh
 * profile data.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.app.Application

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppName
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.ChannelPluginCompletionStatus
import com.dordavel.channel.plugin.android.ChannelPluginSettings
import com.dordavel.channel.plugin.android.OnBootListener
import com.dordavel.channel.plugin.android.Profile
import com.dordavel.channel.plugin.android.User

object ChannelTalkHelper {

    fun connect(activity: Activity, disconnect: Boolean = false, openTalk: Boolean = false) {
        if (disconnect) {
            disconnect()
        }
        // When a session is already booted and disconnect is false, nothing happens here, and
        // openTalk is ignored.
        if (!ChannelIO.isBooted()) {
            val channelPluginSettings = ChannelPluginSettings("YOUR_CHANNEL_PLUGIN_KEY")
            channelPluginSettings.memberId = PrefRepository.Account.userID
            val profile = Profile.create()
                .setName(PrefRepository.Account.nickname)
                .setEmail(PrefRepository.Account.email)
                .setMobileNumber(PrefRepository.Account.phoneNumber)
                .setProperty("AppName", activity.baseContext.partnerAppName())
                .setProperty("AppID", CashButtonConfig.appID)

            ChannelIO.boot(channelPluginSettings, profile, object : OnBootListener {
                override fun onCompletion(status: ChannelPluginCompletionStatus?, user: User?) {
                    // A null or non-success status goes to the else branch, which shows the
                    // suggestion dialog whether or not openTalk was set.
                    if (status == ChannelPluginCompletionStatus.SUCCESS) {
                        if (openTalk) {
                            ChannelIO.open(activity)
                        }
                    } else {
                        MessageDialogHelper.requestSuggestion(activity)
                    }
                }
            })
        }
    }

    fun disconnect() {
        if (ChannelIO.isBooted()) {
            ChannelIO.shutdown()
        }
    }

    fun init(application: Application) {
        ChannelIO.initialize(application)
    }

    fun open(activity: Activity) {
        if (ChannelIO.isBooted()) {
            ChannelIO.open(activity)
        } else {
            this.connect(activity, openTalk = true)
        }
    }
}
