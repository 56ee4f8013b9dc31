/*
 * Hosts the drink input screen for a DrinkInputViewModel, with a lazily built component holder and
 * an onCreateBase that runs the framework create and ties the activity to the holder's view-model
 * part. Before setting content, it makes the window resize for the soft keyboard. On Android 11
 * and later, it also attaches a keyboard padding callback to the root view.
 */
package com.syrorel.shakeit.v7.presentation.drink.input

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.compose.ui.viewinterop.KeyboardPaddingAnimationCallback
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.di.ActivityComponentHolder
import viewmodel.ViewModelFactories
import com.android.billingclient.api.SavedStateHandleHolder
import com.taltevia.chat.ActivityInjector
import core.producer.ValueProducer
import screen.setThemedContent

class DrinkInputActivity : BaseActivity(), ValueProducer {

    companion object {
        const val DEFAULT_ID = 0
    }

    var extrasHolder: SavedStateHandleHolder? = null

    @Volatile
    var activityComponentHolder: ActivityComponentHolder? = null

    val componentLock = Any()

    var initialized = false

    init {
        // Runs during super.onCreate in onCreateBase, so injection is done before the view model
        // is first read.
        addOnContextAvailableListener(ActivityInjector(this, 8))
    }

    private val viewModel by viewModels<DrinkInputViewModel>()

    override fun produce(): Any = componentHolder().generatedComponent()!!

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

    // Creates the component holder once, guarded by double-checked locking
    fun componentHolder(): ActivityComponentHolder {
        if (activityComponentHolder == null) {
            synchronized(componentLock) {
                if (activityComponentHolder == null) {
                    activityComponentHolder = ActivityComponentHolder(this)
                }
            }
        }
        return activityComponentHolder!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateBase(savedInstanceState)

        val window = window
        val params = window.attributes
        // Keeps only the state bits of the current mode and replaces any adjust bits with resize:
        // a mode of STATE_VISIBLE (0x05) plus ADJUST_PAN (0x20) becomes 0x05 or 0x10, that is
        // 0x15.
        window.setSoftInputMode(
            (params.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        // Window insets animation callbacks are attached only from API 30 on, and earlier versions
        // get only the resize mode set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.rootView.run {
                ViewCompat.setWindowInsetsAnimationCallback(this, KeyboardPaddingAnimationCallback(this))
            }
        }

        setThemedContent {
            DrinkInputScreen(viewModel = viewModel)
        }
    }

    override fun onPause() {
        super.onPause()

        // remove default transition animation
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        // Runs the framework teardown first, and the ?. call does nothing when onCreateBase never
        // stored a holder.
        super.onDestroy()
        extrasHolder?.b = null
    }

    // Hands the default creation extras to the holder when it asks for them
    fun onCreateBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentHolder().createViewModelComponent()
        extrasHolder = holder
        if (holder.a()) {
            holder.b(defaultViewModelCreationExtras)
        }
    }
}
