package resource

import android.content.Context
import com.syrorel.shakeit.util.ResourceUriBuilder

/**
 * Gives access to the app's bundled resources by URI, e.g. the raw alarm tones that a stored alarm
 * names by code.
 */
class ResourceHolder(val resourceUriBuilder: ResourceUriBuilder) {
    /** The application graph hands over its URI builder (binding 15); elsewhere one is made here. */
    constructor(context: Context) : this(ResourceUriBuilder(context))
}
