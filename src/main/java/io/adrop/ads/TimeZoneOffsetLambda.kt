/*
 * Gives the default zone's present UTC offset in seconds, for example 32400 for UTC+9.
 */
package io.adrop.ads

import java.util.TimeZone

val LambdaTimeZoneOffsetInvoke: () -> Int = {
    TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
}
