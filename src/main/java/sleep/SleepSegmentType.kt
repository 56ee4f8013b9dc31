/*
 * Three singleton kinds plus CustomSleep, a data class, so two CustomSleep values are equal
 * exactly when their value matches.
 */
package sleep

/** Kind of a sleep segment; stored as status 0 to 2, a custom kind keeps its own value. */
sealed class SleepSegmentType {
    object Awake : SleepSegmentType()

    object LightSleep : SleepSegmentType()

    object DeepSleep : SleepSegmentType()

    data class CustomSleep(val value: Int) : SleepSegmentType()
}
