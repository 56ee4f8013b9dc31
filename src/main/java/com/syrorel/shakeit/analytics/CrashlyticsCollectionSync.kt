/*
 * Turns Crashlytics crash collection on or off through the client's reporting service.
 */
package com.syrorel.shakeit.analytics

internal fun applyCrashlyticsCollection(client: ShakeItAnalyticsClient, enabled: Boolean) {
    client.reportingService.setCrashlyticsCollectionEnabled(enabled)
}
