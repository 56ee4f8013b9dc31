package com.syrorel.shakeit.v7.presentation.main

/**
 * Routes a subscription error to qd.a.b(), the same call made when the step service fails to
 * start.
 */
internal fun onSubscribeEventError(e: Throwable) {
    qd.a.b()
}
