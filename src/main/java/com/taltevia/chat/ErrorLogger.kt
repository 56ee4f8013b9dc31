/*
 * Logs any error through Timber, except BaseViewModel.AutoDisposeException, which is silently
 * ignored.
 */
package com.taltevia.chat

import com.syrorel.shakeit.presentation.BaseViewModel
import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (t !is BaseViewModel.AutoDisposeException) {
            Timber.e(t)
        }
    }
}
