/*
 * Shows the step screen on top of StepViewModel and turns its back, settings and reward callbacks
 * into finishing, opening the step summary and clearing the taken ticket quantity. The injection
 * component holder is created lazily and shared by produce and initInjection. onCreate must go
 * through initInjection because that method is what calls super.onCreate, and onDestroy likewise
 * reaches super.onDestroy only through cleanUpInjection. After the content is set, each date
 * change writes the current date into the view model. Each reward ad id from the view model loads
 * a native ad, and the result goes back to the view model.
 */
package com.syrorel.shakeit.v7.presentation.step

import android.content.Intent
import android.os.Bundle
import screen.setThemedContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.syrorel.shakeit.v7.presentation.main.NativeAdState
import app.activity.BaseActivity
import com.android.billingclient.api.SavedStateHandleHolder
import com.taltevia.chat.ActivityInjector
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.core.consent.ConsentCategory
import com.syrorel.shakeit.v7.presentation.drink.AdFailureListener
import com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryActivity
import com.syrorel.shakeit.v7.system.receiver.getDateChangedFlow
import dates.today
import app.di.ActivityComponentHolder
import viewmodel.ViewModelFactories
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import core.producer.ValueProducer

class StepActivity : BaseActivity(), ValueProducer {

    /**
     * Set in initInjection from the component holder and stays null until onCreate has run.
     */
    var statefulComponent: SavedStateHandleHolder? = null
        private set

    /**
     * Volatile so that a holder created under componentLock by one thread is visible to the
     * unlocked first null check on other threads.
     */
    @Volatile
    private var componentManager: ActivityComponentHolder? = null
    private val componentLock = Any()
    var injected = false

    var adLoader: AdLoader? = null

    init {
        // Registered in the constructor so the injector is attached before any context exists,
        // ahead of onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 16))
    }

    val viewModel: StepViewModel by viewModels()

    /**
     * The !! throws if the holder's generated component is null.
     */
    override fun produce(): Any {
        return componentManager().generatedComponent()!!
    }

    /**
     * Double-checked locking: the second null check inside the lock keeps two threads that both
     * saw null from each creating a holder.
     */
    fun componentManager(): ActivityComponentHolder {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentHolder(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Wraps the default factory, so the viewModels() delegate above obtains StepViewModel through
     * ViewModelFactories.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate() 호출되는 시점을 기준으로 컴포넌트 주입이 완료됨
        initInjection(savedInstanceState)

        setThemedContent {
            StepScreen(
                viewModel = viewModel,
                onBackClick = {
                    finish()
                },
                onSettingsClick = {
                    startActivity(
                        Intent(
                            this@StepActivity,
                            StepSummaryActivity::class.java
                        )
                    )
                },
                onTakeReward = {
                    viewModel.clearTicketTakenQuantity()
                }
            )
        }

        // Each date-change event reads today's date again and stores it in the view model, for as
        // long as scope is active.
        getDateChangedFlow()
            .onEach {
                LocalDate.today().also {
                    viewModel.today.value = it
                }
            }
            .launchIn(scope)

        scope.launch {
            // collectLatest cancels the block for the previous id when a new id arrives, so work
            // still pending for an old id is dropped.
            viewModel.rewardAdAvailable.collectLatest { id ->
                if(id == null) {
                    // A null id clears any shown ad instead of loading one.
                    viewModel.replaceNativeAd(NativeAdState(null))
                    return@collectLatest
                }

                val canRequestAds =
                    consentManager.isGranted(ConsentCategory.AD_REQUEST)

                // Without ad consent nothing is loaded and the current ad state is left unchanged.
                if (!canRequestAds) return@collectLatest

                // The loader is built only the first time and kept in adLoader, so later ids reuse
                // that same loader.
                val loader = adLoader ?: AdLoader.Builder(applicationContext, id as String)
                    .forNativeAd { ad ->
                        if (isDestroyed || isFinishing) {
                            ad.destroy()
                            viewModel.replaceNativeAd(NativeAdState(null))
                        } else {
                            viewModel.replaceNativeAd(NativeAdState(ad))
                        }
                    }
                    .withAdListener(AdFailureListener(this@StepActivity, 1))
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                            .build()
                    )
                    .build()
                    .also { adLoader = it }

                // A new request is sent for every non-null id that passes the consent check.
                loader.loadAd(AdRequest.Builder().build())
            }
        }

        viewModel.performSetStepOn(true, this)
    }

    override fun onDestroy() {
        // 광고 미리 정리
        viewModel.replaceNativeAd(NativeAdState(null))
        // The ad is cleared before this call because cleanUpInjection is what runs
        // super.onDestroy.
        cleanUpInjection()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the summary screen logs another view.
        analyticsClient.logScreenView(ScreenName.Step.value)
    }

    /**
     * 초기 시점에 주입 객체 생성
     */
    fun initInjection(savedInstanceState: Bundle?) {
        // super.onCreate runs here, so onCreate must call this method instead of calling
        // super.onCreate directly.
        super.onCreate(savedInstanceState)
        statefulComponent = componentManager().createViewModelComponent()
        // The default view model creation extras are passed to b only when a() returns true.
        if (statefulComponent!!.a()) {
            statefulComponent!!.b(defaultViewModelCreationExtras)
        }
    }

    fun cleanUpInjection() {
        super.onDestroy()
        // Resets b to null only after the superclass teardown has finished.
        statefulComponent?.b = null
    }

    companion object {
        const val INITIAL_STEP = 0
    }
}
