/*
 * Shows the drink screen and feeds its DrinkViewModel while the activity lives. Each date change
 * resets the selected date to today. Each ad unit id the view model emits leads to a native ad
 * load, and the result goes back through replaceAd. Startup and teardown run through onCreateBase
 * and onDestroyBase, which wrap the framework calls and tie the activity to the holder created
 * from its lazily built component holder.
 */
package com.syrorel.shakeit.v7.presentation.drink

import com.syrorel.shakeit.v7.presentation.main.NativeAdState
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.di.ActivityComponentHolder
import com.android.billingclient.api.SavedStateHandleHolder
import com.taltevia.chat.ActivityInjector
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.syrorel.shakeit.core.consent.ConsentCategory
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.v7.system.receiver.getDateChangedFlow
import core.producer.ValueProducer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import screen.setThemedContent
import dates.today
import viewmodel.ViewModelFactories

class DrinkActivity : BaseActivity(), ValueProducer {

    companion object {
        const val DEFAULT_ID = 0
    }

    var extrasHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check of componentHolder
     * also sees the holder fully constructed.
     */
    @Volatile
    var activityComponentHolder: ActivityComponentHolder? = null

    private var adLoader: AdLoader? = null

    val componentLock = Any()

    var initialized = false

    init {
        // Registered in the constructor so the injector runs when the context becomes available,
        // which happens inside super.onCreate in onCreateBase and so before any view model or
        // content is used.
        addOnContextAvailableListener(ActivityInjector(this, 7))
    }

    val viewModel by viewModels<DrinkViewModel>()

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
        // Must come first, because it runs super.onCreate and connects the holder before viewModel
        // is first read below.
        onCreateBase(savedInstanceState)

        setThemedContent {
            DrinkScreen(viewModel = viewModel)
        }

        getDateChangedFlow()
            .onEach { viewModel.selectedDate.value = LocalDate.today() }
            .launchIn(scope)

        scope.launch {
            // collectLatest cancels work for an older id when a new one arrives, and a null id
            // clears the shown ad instead of loading one.
            viewModel.nativeAdFlow.collectLatest { adUnitId ->
                if (adUnitId == null) {
                    viewModel.replaceAd(NativeAdState(null))
                    return@collectLatest
                }

                // Without ad-request consent nothing is loaded, and the current ad state stays as
                // it was.
                if (!(consentManager as UmpConsentManager).isGranted(ConsentCategory.AD_REQUEST)) return@collectLatest
                (adLoader ?: AdLoader.Builder(applicationContext, adUnitId)
                    .forNativeAd { nativeAd ->
                        if (isDestroyed || isFinishing) {
                            nativeAd.destroy()
                            viewModel.replaceAd(NativeAdState(null))
                        } else {
                            viewModel.replaceAd(NativeAdState(nativeAd))
                        }
                    }
                    .withAdListener(AdFailureListener(this@DrinkActivity, 0))
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_LEFT)
                            .build()
                    )
                    .build()
                    .also { adLoader = it })
                    .loadAd(AdRequest.Builder().build())
            }
        }
    }

    override fun onDestroy() {
        // Clears the ad state before the framework teardown runs in onDestroyBase.
        viewModel.replaceAd(null)

        onDestroyBase()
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

    fun onDestroyBase() {
        super.onDestroy()
        extrasHolder?.b = null
    }
}
