/*
 * Exposes three remote-config values for a back-press ad and drives a consent form. Each lazy
 * property builds its holder on first access, starts one or two fetches through remoteConfig,
 * registers the subscription with disposeOnCleared and hands the success value to sync, while
 * errors go to d0.a.a. dableAdResponse turns two zipped strings into an ad request and publishes
 * the first item of the response. showConsentForm builds a ConsentForm whose listener,
 * ConsentFormCallback, shows the dialog once loading is done and runs the caller's callback when
 * the form closes or fails.
 */
package com.syrorel.shakeit.presentation.main

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import com.ads.dable.sdk.DableAdRequest
import com.ads.dable.sdk.DableAdResponse
import com.ads.dable.sdk.DableAdResponseErrorHandler
import com.ads.dable.sdk.DableAdResponseMapper
import com.app.core.data.remote.config.AdPreloader
import com.app.core.data.remote.config.AdmobIdFetcher
import com.app.core.data.remote.config.BackpressAdEnabledFetcher
import com.app.core.data.remote.config.BackpressAdEnabledSecondaryFetcher
import com.app.core.data.remote.config.DableAdResponseFetcher
import com.app.core.data.remote.config.DableAdResponseSecondaryFetcher
import com.common.kit.livedata.ext.sync
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.`ConsentForm$3`
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.syrorel.shakeit.presentation.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.schedulers.Schedulers
import java.net.URL
import kotlin.jvm.internal.Ref
import r.q.s_2

/**
 * View model for the ads on the main screen.
 */
class MainAdViewModel(private val remoteConfig: AdPreloader, private val context: Context) : BaseViewModel() {
    /**
     * AdMob id for the backpress ad.
     */
    val backpressAdmobId: s_2<String> by lazy {
        // Nothing is fetched until backpressAdmobId is first read; the fetch starts inside this
        // block and the holder is returned before any value arrives.
        val liveData = s_2<String>()
        val single = remoteConfig.fetcher().preferRemote.k(AdmobIdFetcher(remoteConfig)).l(
            AndroidSchedulers.mainThread()
        )
        // On failure nothing is handed to the holder, so observers keep seeing no value.
        disposeOnCleared(single).subscribe({ admobId ->
            liveData.sync(admobId)
        }, { t ->
            d0.a.a.b(t)
        })
        liveData
    }
    /**
     * Pair of flags on whether the backpress ad is enabled.
     */
    val backpressAdEnabled: s_2<Pair<Boolean, Boolean>> by lazy {
        val liveData = s_2<Pair<Boolean, Boolean>>()
        val primary = remoteConfig.fetcher().preferRemote.k(BackpressAdEnabledFetcher(remoteConfig))
        val secondary = remoteConfig.fetcher().preferRemote.k(BackpressAdEnabledSecondaryFetcher(remoteConfig))
        // zip emits only after both flags succeed, with primary first and secondary second; a
        // failure of either skips sync entirely.
        val zipped = Single.zip(
            primary,
            secondary,
            BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { t1, t2 -> Pair(t1, t2)
            }).l(
            AndroidSchedulers.mainThread()
        )
        disposeOnCleared(zipped).subscribe({ pair ->
            liveData.sync(pair)
        }, { t ->
            d0.a.a.h(t)
        })
        liveData
    }
    /**
     * The dable ad response for backpress ad.
     */
    val dableAdResponse: s_2<DableAdResponse> by lazy {
        val liveData = s_2<DableAdResponse>()
        val primaryApp = remoteConfig.fetcher().preferRemote.k(DableAdResponseFetcher(remoteConfig))
        val secondaryApp = remoteConfig.fetcher().preferRemote.k(DableAdResponseSecondaryFetcher(remoteConfig))
        // The two fetched strings are zipped as a pair whose first item becomes the request source
        // and whose second becomes the channel.
        disposeOnCleared(Single.zip(primaryApp, secondaryApp,
            BiFunction<String, String, Pair<String, String>> { t1, t2 -> Pair(t1, t2)
            }).h { pair ->
            val source = pair.first
            val channel = pair.second
            val request = Single.i(
                DableAdRequest(
                    context,
                    source,
                    channel,
                    1,
                    "SOURCE_AD_BACKPRESS",
                    "CHANNEL_AD_BACKPRESS_RECTANGLE",
                    false,
                    2
                )
            )
            val mapper = DableAdResponseMapper.INSTANCE
            // requireNonNull throws a NullPointerException carrying this message if the mapper
            // singleton is null, before any operator is built.
            ObjectHelper.requireNonNull(mapper, "mapper is null")
            // SingleFlatMapObservable passes the request's success value to the mapper and emits
            // the items of the Observable it returns.
            SingleFlatMapObservable(request, mapper).j(DableAdResponseErrorHandler.INSTANCE).r().q(Schedulers.b)
        }.l(
            AndroidSchedulers.mainThread()
        )).subscribe({ response ->
            if (response.isNotEmpty()) {
                // Only the first element is published; an empty response skips this line and
                // leaves the holder unchanged.
                liveData.sync(response[0])
            }
        }, { t ->
            d0.a.a.h(t)
        })
        liveData
    }

    /**
     * The listener is created before the form exists, so it holds formRef, which showConsentForm
     * fills in afterwards so that c() can reach the form. The optional callback runs on close and
     * on every error reported here.
     */
    private class ConsentFormCallback(
        private val formRef: Ref.ObjectRef<ConsentForm>,
        private val callback: (() -> Unit)?
    ) : ConsentFormListener() {
        override fun onConsentFormClosed(consentStatus: ConsentStatus?, userPrefersAdFree: Boolean?) {
            d0.a.a.g("onConsentFormClosed ${consentStatus?.let { it.name }}")
            // The callback runs when the form closes. Errors are logged and also reach it.
            callback?.invoke()
        }

        override fun onConsentFormError(errorDescription: String?) {
            d0.a.a.g("onConsentFormError reason: $errorDescription")
            callback?.invoke()
        }

        override fun c() {
            d0.a.a.g("onConsentInfoUpdated")
            // If the reference is still empty, nothing is shown and the callback never runs.
            formRef.element?.let { form ->
                // Show the consent form once it is loaded.
                if (form.loadState != ConsentForm.LoadState.LOADED) {
                    // A form that is not loaded, and each later failure, is reported through the
                    // form's listener rather than thrown.
                    form.listener.onConsentFormError("Consent form is not ready to be displayed.")
                } else {
                    val consentInformation = ConsentInformation.getInstance(form.context)
                    val isForTagForUnderAge: Boolean
                    // The under-age flag is read while holding the monitor of the
                    // ConsentInformation instance.
                    synchronized(consentInformation) {
                        isForTagForUnderAge = consentInformation.h().underAgeOfConsent
                    }
                    if (isForTagForUnderAge) {
                        form.listener.onConsentFormError("Error: tagged for under age of consent")
                    } else {
                        // The window is made full-size and transparent before showing; the !!
                        // makes a dialog without a window throw here.
                        form.dialog.window!!.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT
                        )
                        form.dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        form.dialog.setOnShowListener(`ConsentForm$3`(form))
                        form.dialog.show()
                        // show() can leave the dialog hidden, so checking isShowing right after
                        // turns that case into an error.
                        if (!form.dialog.isShowing) {
                            form.listener.onConsentFormError("Consent form could not be displayed.")
                        }
                    }
                }
            }
        }

        override fun d() {
            d0.a.a.g("onConsentFormOpened")
        }
    }

    /**
     * Loads the consent form; the listener shows it once it is loaded.
     */
    fun showConsentForm(context: Context, callback: (() -> Unit)?) {
        // ObjectRef lets the listener hold a reference that starts as null and is set only once
        // the form is built below.
        val form = Ref.ObjectRef<ConsentForm>()
        form.element = null
        val listener = ConsentFormCallback(form, callback)
        val builder = ConsentForm.Builder(context, URL("https://docs.example/app/privacy/privacy.html"))
        // Both the personalized and the non-personalized choices are offered.
        builder.nonPersonalizedAdsOption = true
        builder.personalizedAdsOption = true
        builder.listener = listener
        val consentForm = ConsentForm(builder, null)
        form.element = consentForm
        val loadState = consentForm.loadState
        // Three cases: an ongoing load reports an error, a loaded form goes straight to c() to be
        // shown, and any other state is marked LOADING while the bundled consent page loads into
        // the form's WebView.
        if (loadState == ConsentForm.LoadState.LOADING) {
            consentForm.listener.onConsentFormError("Cannot simultaneously load multiple consent forms.")
        } else if (loadState == ConsentForm.LoadState.LOADED) {
            consentForm.listener.c()
        } else {
            consentForm.loadState = ConsentForm.LoadState.LOADING
            consentForm.webView.loadUrl("file:///android_asset/consentform.html")
        }
    }
}
