/*
 * Pairs uid and key with an optional value and reset flag; time is nullable, not Optional.
 */
package app.analytics.model

import com.apollographql.apollo3.api.Optional

data class InvokeInput(
    val uid: String,
    val key: String,
    val value: Optional<String?>,
    val time: Long?,
    val reset: Optional<Boolean?>
)
