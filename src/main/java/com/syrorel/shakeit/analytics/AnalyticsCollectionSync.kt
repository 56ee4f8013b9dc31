/*
 * Passes the enabled flag straight to the client's analytics collection switch.
 */
package com.syrorel.shakeit.analytics

internal fun applyAnalyticsCollection(client: ShakeItAnalyticsClient, enabled: Boolean) {
    client.analytics.setAnalyticsCollectionEnabled(enabled)
}
