/*
 * Error consumer for the message stream: writes errors to Timber unless they are
 * BaseViewModel.AutoDisposeException.
 */
package com.taltevia.chat

import com.syrorel.shakeit.presentation.BaseViewModel
import io.reactivex.functions.Consumer
import timber.log.Timber

object ItemsErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (t !is BaseViewModel.AutoDisposeException) {
            Timber.e(t)
        }
    }
}
