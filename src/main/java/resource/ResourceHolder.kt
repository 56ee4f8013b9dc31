package resource

import android.content.Context
import com.syrorel.shakeit.util.ResourceUriBuilder

/**
 * Gives access to the app's bundled resources by URI, e.g. the raw alarm tones that a stored alarm
 * names by code.
 */
class ResourceHolder(context: Context) {
    val resourceUriBuilder = ResourceUriBuilder(context)
}
