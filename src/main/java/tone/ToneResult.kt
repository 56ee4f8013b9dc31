package tone

import android.net.Uri

/** The alarm tone an alarm plays, as the edit screen shows it: where it is and its name. */
data class ToneResult(
    val contentUri: Uri,
    val title: String?,
)
