/*
 * A one-method contract that takes a screen name. How, and whether, it is sent is up to the
 * implementation.
 */
package com.syrorel.shakeit.analytics

/**
 * Sends the app's analytics: screens report their views through it. ShakeItAnalyticsClient is the
 * one implementation; it sends only what consent allows.
 */
interface AnalyticsClient {
    fun logScreenView(screenName: String)
}
