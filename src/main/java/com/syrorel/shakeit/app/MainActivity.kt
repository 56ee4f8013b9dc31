/*
 * Hosts the app's Compose UI and runs the start-up sequence. onCreate installs the splash screen
 * and calls initBilling, which calls setupWindow, where the superclass onCreate runs. It then
 * applies lock-screen flags, holds the splash up to a remote-config timeout, sets the content and
 * starts ads. Teardown follows the same pattern: onDestroy empties the native-ad cache and calls
 * releaseBilling, which runs the superclass onDestroy. Intents that arrive later are published
 * through intentState, and onResume hands off to the mission screen while MissionService is
 * running.
 */
package com.syrorel.shakeit.app

import ads.AdSetup
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.android.billingclient.api.SavedStateHandleHolder
import com.facebook.imagepipeline.cache.l_2
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.admob.NativeAdCache
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import com.syrorel.shakeit.v7.presentation.mission.MissionIntentFactory
import com.syrorel.shakeit.v7.presentation.mission.MissionService
import compat.WindowAttributesHelper
import app.di.ActivityComponentHolder
import viewmodel.ViewModelFactories
import kotlinx.coroutines.launch
import logging.ErrorLogger
import dagger.hilt.internal.GeneratedComponentManager as ValueProducer
import remoteconfig.RemoteConfigHolder

/**
 * Satisfies ValueProducer by delegating generatedComponent to the lazily built
 * ActivityComponentHolder.
 */
class MainActivity : AppCompatActivity(), ValueProducer<Any> {
    lateinit var consentManager: ConsentDependent

    /**
     * Assigned in initBilling, and its b field is set to null in releaseBilling.
     */
    var billingController: SavedStateHandleHolder? = null

    /**
     * Volatile so that the unlocked read in getComponentManager sees a holder that another thread
     * has fully built.
     */
    @Volatile
    private var componentManager: ActivityComponentHolder? = null
    lateinit var analytics: ShakeItAnalyticsClient
    lateinit var deviceInfo: l_2
    lateinit var getSplashTimeoutMsUseCase: RemoteConfigHolder

    val lock = Any()

    @JvmField var injected = false
    val mainViewModel: MainViewModel by viewModels()

    /**
     * Starts as null, and onNewIntent publishes each later intent here as Compose state.
     */
    val intentState: MutableState<Intent?> = mutableStateOf(null)

    init {
        addOnContextAvailableListener(MainActivityInitializer(this, 0))
    }

    /**
     * Routes both viewModels() and viewModel() through ViewModelFactories.forActivity, wrapping
     * the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

    /**
     * Both flags are set explicitly from the extras on every call, so a later intent without them
     * clears what an earlier intent turned on. API 27 and above use the activity setters, and
     * older versions toggle the matching window flags.
     */
    fun applyWindowFlags(intent: Intent) {
        // showWhenLocked 처리
        val showWhenLocked = intent.getBooleanExtra("EXTRA_SHOW_WHEN_LOCKED", false)
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(showWhenLocked)
        } else {
            if (showWhenLocked) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            }
        }

        // turnScreenOn 처리
        val turnScreenOn = intent.getBooleanExtra("EXTRA_TURN_SCREEN_ON", false)
        if (Build.VERSION.SDK_INT >= 27) {
            setTurnScreenOn(turnScreenOn)
        } else {
            if (turnScreenOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            }
        }
    }

    /**
     * Uses double-checked locking. The outer check skips the lock once the holder exists, and the
     * inner check stops two threads from both constructing one.
     */
    fun getComponentManager(): ActivityComponentHolder {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentHolder(this)
                }
            }
        }
        return componentManager!!
    }

    private fun handleAplusSplash() {
        installSplashScreen()
    }

    /**
     * Contains the superclass onCreate call. Edge-to-edge and the window attribute update must
     * come before it, and the soft-input mode and insets callback come after it.
     */
    fun setupWindow(bundle: Bundle?) {
        handleAplusSplash()
        if (Build.VERSION.SDK_INT >= 30) {
            enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
            )
        }
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes.let { params ->
                WindowAttributesHelper.update(params)
            }
        }
        super.onCreate(bundle)
        // Keeps only the state bits of the current soft-input mode and sets the adjust behaviour
        // to ADJUST_RESIZE.
        window.setSoftInputMode(
            window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // On API 30 and above, the root view's bottom padding follows the keyboard animation.
        if (Build.VERSION.SDK_INT >= 30) {
            window.decorView.rootView.let { rootView ->
                ViewCompat.setWindowInsetsAnimationCallback(rootView, BottomInsetsPadder(rootView))
            }
        }
    }

    /**
     * The component is created after setupWindow, so the superclass onCreate has already run. b is
     * called with the creation extras only when a() returns true.
     */
    fun initBilling(bundle: Bundle?) {
        setupWindow(bundle)
        val component = getComponentManager().createViewModelComponent()
        billingController = component.apply {
            if (a()) {
                b(this@MainActivity.defaultViewModelCreationExtras)
            }
        }
    }

    fun releaseBilling() {
        super.onDestroy()
        billingController?.b = null
    }

    /**
     * Keeps the splash only while all of these hold: the timeout has not elapsed, the intent has
     * no data, the launch was not a deep link, there is no EXTRA_DEEPLINK extra, and no native ad
     * is cached. For example, with a 3000 ms timeout it returns true at 2000 ms with an empty
     * cache, and false once an ad is cached or 3000 ms pass.
     */
    private inline fun shouldWaitForSplash(
        startTime: Long,
        timeoutMs: Long,
        launchedFromDeepLink: Boolean
    ): Boolean =
        System.currentTimeMillis() - startTime < timeoutMs &&
            intent.data == null &&
            !launchedFromDeepLink &&
            !intent.hasExtra("EXTRA_DEEPLINK") &&
            NativeAdCache.ads.isEmpty()

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before any setup, so the splash timeout counts from the very start of onCreate.
        val startTime = System.currentTimeMillis()
        val splashScreen = installSplashScreen()

        initBilling(savedInstanceState)

        applyWindowFlags(intent)

        // Only a fresh launch that carries data counts as a deep link, and a recreation from saved
        // state never does.
        val hasDeepLink = savedInstanceState == null && intent.data != null
        if (hasDeepLink) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        this.lifecycleScope.launch {
            val timeoutMs = getSplashTimeoutMsUseCase.repository.localStore.getLong(RemoteConfigKey.SPLASH_TIMEOUT_MS)

            // A non-positive timeout leaves the splash screen's default behaviour untouched
            if (timeoutMs > 0) {
                // The splash screen keeps checking this condition and dismisses once it returns
                // false.
                splashScreen.setKeepOnScreenCondition {
                    shouldWaitForSplash(startTime, timeoutMs, hasDeepLink)
                }
            }
        }

        setContent {
            Screen(viewModel())
        }

        // Ad setup errors are logged and swallowed so they cannot abort onCreate.
        try {
            AdSetup.setupAds(this@MainActivity) { }
        } catch (ae: Throwable) {
            ErrorLogger.log(ae)
        }

        if (deviceInfo.e()) {
            refreshInactiveCandidates()
        }
    }

    private fun refreshInactiveCandidates() {
        this.lifecycleScope.launch {
            // The block restarts each time the activity reaches RESUMED and is cancelled when it
            // leaves that state, so the refresh runs once per resume. Errors are logged instead of
            // ending the loop.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                try {
                    mainViewModel.performRefreshInactiveCandidates()
                } catch (ae: Throwable) {
                    ErrorLogger.log(ae)
                }
            }
        }
    }

    override fun onDestroy() {
        // Each cached native ad is destroyed before the map is cleared, which also empties the
        // cache that shouldWaitForSplash checks.
        NativeAdCache.ads.values.forEach { it.nativeAd.destroy() }
        NativeAdCache.ads.clear()
        releaseBilling()
    }

    override fun onNewIntent(intent: Intent) {
        val hasDeepLink = intent.data != null

        applyWindowFlags(intent)
        super.onNewIntent(intent)
        setIntent(intent)
        // A deep-link intent is published as a copy so that clearing data on the activity's own
        // intent, which is the same object after setIntent, leaves the link intact for observers
        // while later reads of intent see no data.
        if (hasDeepLink) {
            intentState.value = Intent(intent)
            this.intent.data = null
        } else {
            intentState.value = intent
        }
    }

    override fun onResume() {
        super.onResume()
        // Both conditions are needed: if currentMission is null while the service is running, the
        // activity simply stays.
        if (MissionService.running) {
            MissionService.currentMission?.let {
                val missionIntent = MissionIntentFactory.createIntent(this, it)
                startActivity(missionIntent)
                finish()
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
