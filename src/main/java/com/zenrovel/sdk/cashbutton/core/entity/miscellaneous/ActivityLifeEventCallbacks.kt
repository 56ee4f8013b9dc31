/*
 * Has one method for each event of Android's activity lifecycle callbacks, with the same arguments
 * except that both bundles may be null. An implementer must write all seven methods.
 */
package com.zenrovel.sdk.cashbutton.core.entity.miscellaneous

import android.app.Activity
import android.os.Bundle

/**
 * The activity events that CashButtonConfig's lifecycle callbacks hand on to the floating button.
 */
interface ActivityLifeEventCallbacks {
    fun onActivityCreated(activity: Activity, bundle: Bundle?)
    fun onActivityStarted(activity: Activity)
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun onActivityStopped(activity: Activity)
    fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle?)
    fun onActivityDestroyed(activity: Activity)
}
