/*
 * Carries one named event for a uid, with an optional platform and untyped data.
 */
package app.analytics.model

import com.apollographql.apollo3.api.Optional

data class UserEventInput(
    val uid: String,
    val eventName: String,
    val platform: Optional<String?>,
    val data: Optional<Any?>
)
