/*
 * Lets one already loaded AdView be handed to a Compose host: both kinds first take the view out
 * of its current parent, since a view that still has a parent can't be added to another.
 */
package adviews

import android.view.ViewGroup
import com.google.android.gms.ads.AdView

/**
 * Hosts an already loaded AdMob view in Compose: kind 0 is the view factory (the view leaves any
 * parent it still has, then is returned as is), kind 1 the release (the view leaves its host again).
 */
class AdViewBinder(private val adView: AdView, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        (adView.parent as? ViewGroup)?.removeView(adView)
        return if (kind == 0) adView else Unit
    }
}
