/*
 * Returns the device's current default time zone ID, read again on each call.
 */
package io.adrop.ads

import java.util.TimeZone

val ServiceLocatorTimeZoneIdInvoke: () -> String = {
    TimeZone.getDefault().id
}
