/*
 * Four singleton ratings sit behind a sealed interface, so a when over SleepQuality can be
 * exhaustive without an else branch.
 */
package shared

/**
 * How a night's sleep rates by its length, as the sleep screen's status item shows it
 * (ComposeUiHelpers.SleepStatusItem): 9 hours or more good, 7 to 8 fair, less poor, and no data
 * without a duration.
 */
sealed interface SleepQuality

object PoorSleep : SleepQuality

object FairSleep : SleepQuality

object GoodSleep : SleepQuality

object NoSleepData : SleepQuality
