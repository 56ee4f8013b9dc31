/*
 * Base fragment for the SDK. It shares an application-context Glide request manager and records
 * when onDestroy has run, so callers can use isAvailable() before touching the activity or views.
 */
package com.zenrovel.sdk.cashbutton.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

internal abstract class AppBaseFragment : Fragment() {

    val glider: RequestManager = Glide.with(CashButtonConfig.appContext)

    private var isDestroyed: Boolean = false

    //<editor-fold desc="LifeCycle about">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogTracer.i { "${this::class.java.simpleName} -> LifeCycle -> onCreate(isDestroyed:$isDestroyed)" }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set after super.onDestroy() and never reset, so isAvailable returns false for this
        // instance from now on.
        isDestroyed = true
        LogTracer.i { "${this::class.java.simpleName} -> LifeCycle -> onDestroy(isDestroyed:$isDestroyed)" }
    }
    //</editor-fold>

    fun isAvailable(): Boolean {
        if (isDestroyed) {
            return false
        }
        try {
            // Before destruction, the fragment counts as available only while it has an activity
            // and is added; any exception counts as unavailable.
            return (activity != null) && isAdded
        } catch (e: Exception) {
            LogTracer.e { "${this::class.java.simpleName} -> isAvailable -> Exception:{ $e }" }
            return false
        }
    }
}
