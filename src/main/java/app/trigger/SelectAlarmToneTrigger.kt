/*
 * Carries a selected tone Uri together with a volume percentage value.
 */
package app.trigger

import android.net.Uri

data class SelectAlarmToneTrigger(val selectedUri: Uri, val volumePercent: Int)
