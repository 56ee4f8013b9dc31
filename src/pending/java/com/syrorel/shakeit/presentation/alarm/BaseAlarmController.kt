/*
 * Base for the dismiss-screen controllers: it puts a banner ad into one of two containers and ends
 * the alarm when the user interacts with that ad. loadAd takes one ad view, pairs it with the
 * fetched configuration, then on the main thread attaches a listener and places the view.
 * Subclasses implement stopAlarm and complete disposeSignal, which ends any ad stream still
 * running.
 */
package com.syrorel.shakeit.presentation.alarm

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import app.shakeit.common.ads.helper.AdPreloadHelper
import app.shakeit.common.data.ad.provider.AdConfigMapper
import app.shakeit.common.data.ad.provider.AdPreloader
import app.shakeit.common.data.local.Storage
import app.shakeit.common.presentation.callback.AdViewPairMapper
import com.google.android.gms.ads.AdListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.CompletableSubject
import org.koin.core.KoinContext
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

abstract class BaseAlarmController(val context: Context): KoinComponent {

    val adProvider: AdPreloader by inject()

    // 자식, 부모 간 액티비티 종료 신호 받기 위한 signal
    val disposeSignal = CompletableSubject.create()

    // RX called on Activity has been terminated
    class AutoDisposeException: Exception()

    // disposeSignal 완료 시 AutoDisposeException 에러로 스트림 종료
    fun <T> Observable<T>.takeUntilDisposed(): Observable<T> = takeUntil(disposeSignal.andThen(Observable.error<T>(AutoDisposeException())))

    // 광고 로드, 세부 설정 후 adSpace에 뿌려주기
    @SuppressLint("CheckResult")
    fun loadAd(adSpaceTop: ViewGroup, adSpace: ViewGroup){


        d0.a.a.a("loadAd")

        // take(1) keeps only the first ad view; switchMapSingle then waits for the single built
        // from adProvider.fetch() and the two mappers before emitting the pair used below.
        AdPreloadHelper.loadAdView(context, adProvider).take(1).switchMapSingle { adView ->

            adProvider.fetch().f().k(AdConfigMapper(adProvider)).k(AdViewPairMapper(adView))
        }.observeOn(AndroidSchedulers.mainThread()).takeUntilDisposed().doFinally{

        }.subscribe({ pair ->

            pair.first.let { adView ->

                adView.adListener = object : AdListener() {


                    override fun onAdFailedToLoad(p0: Int) {
                        d0.a.a.a("onAdFailedToLoad $p0")
                    }

                    // This flag is shared by the clicked, left-application and opened callbacks.
                    // Whichever fires first records lastAdClickTime and calls stopAlarm(false);
                    // the others then do nothing for this ad view.
                    private var needToStop: Boolean = true

                    override fun onAdLeftApplication() {
                        d0.a.a.a("onAdLeftApplication")

                        if (needToStop) {

                            Storage.lastAdClickTime = System.currentTimeMillis()

                            needToStop = false

                            stopAlarm(false)
                        }
                    }

                    override fun onAdClicked() {

                        d0.a.a.a("onAdClicked")

                        if (needToStop) {

                            Storage.lastAdClickTime = System.currentTimeMillis()

                            needToStop = false

                            stopAlarm(false)
                        }

                    }

                    override fun onAdClosed() {

                        d0.a.a.a("onAdClosed")
                    }

                    override fun onAdLoaded() {

                        d0.a.a.a("onAdLoaded")
                    }

                    override fun onAdImpression() {
                        d0.a.a.a("onAdImpression")
                    }

                    override fun onAdOpened() {
                        d0.a.a.a("onAdOpened")

                        if (needToStop) {

                            Storage.lastAdClickTime = System.currentTimeMillis()

                            needToStop = false

                            stopAlarm(false)
                        }
                    }
                }

                adSpaceTop.removeAllViews()

                adSpace.removeAllViews()

                // Both containers are cleared first so only one holds the ad. It goes into adSpace
                // unless the second value is exactly 0L: null or 5L choose adSpace, while 0L
                // chooses adSpaceTop.
                if(pair.second == null || pair.second != 0L){

                    adSpace.addView(adView)
                }else{

                    adSpaceTop.addView(adView)

                }
            }
        }, {

            // Stream errors arrive here, including the AutoDisposeException raised once
            // disposeSignal completes.
            d0.a.a.h(it)
        })
    }

    // 상속받는 자식 : 알람 종료
    abstract fun stopAlarm(success: Boolean)


    /**
     * The Koin injection for adProvider resolves through the context returned here.
     */
    override fun getKoin(): KoinContext {

        return b0.b.a.q.h.p()
    }

}
