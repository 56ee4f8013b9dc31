/*
 * Click command that opens an external login view and, once the login result arrives, checks that
 * the context is still alive and a session exists. If both hold, it calls
 * continueListener.onContinue after a 500 ms main-thread delay. continueWithDelayTimer is a public
 * property holding that pending delayed continuation.
 */
package com.zenvitec.buzzad.benefit.presentation.click

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager
import com.zenvitec.lib.BuzzLog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class LoginCommand(
        private val contextRef: WeakReference<Context>?,
        private val authSource: String?,
        private val continueListener: ContinueListener?,
        var continueWithDelayTimer: Disposable? = null,
) : ClickCommand {

    private var loginDisposable: Disposable? = null

    override fun execute() {
        BuzzLog.d("ClickCommand", "LoginCommand is executed")

        // Nothing happens when the reference is null or its context has already been collected.
        contextRef?.get()?.let {
            ExternalAuthViewManager(it, authSource).launchLoginView { observable ->
                loginDisposable = observable.observeOn(AndroidSchedulers.mainThread()).subscribe { _, _ ->

                    if (contextRef?.get() != null && BuzzAdBenefit.getInstance().core.authManager.hasSession()) {
                        // The continuation depends only on a live context and an existing session,
                        // not on whether the login result was a success or an error.
                        continueWithDelay()
                    }

                    // The subscription is disposed after its first result, so later emissions are
                    // ignored.
                    loginDisposable?.dispose()
                }
            }
        }
    }

    private fun continueWithDelay() {
        // Each call replaces the stored timer with the new subscription.
        continueWithDelayTimer = Completable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
            continueListener?.onContinue()
        }
    }
}
