/*
 * Holds one remote configuration result. displayTag, displayTagMacro and active are required, and
 * the other fields are nullable, left untyped where declared Any.
 */
package app.ad

data class RemoteConfig(
    val displayTag: String,
    val displayTagMacro: String,
    val active: Boolean,
    val resAt: Any?,
    val playerVersion: String?,
    val backfills: Any?,
    val refresh: Any?
) {

    override fun toString(): String =
        "GetRemoteConfig(displayTag=$displayTag, displayTagMacro=$displayTagMacro, active=$active, resAt=$resAt" +
            ", playerVersion=$playerVersion, backfills=$backfills, refresh=$refresh)"
}
