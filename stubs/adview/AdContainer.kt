// Stand-in for the Adrop SDK's banner view as ad/banner/DelayedActionTask names it (adview.AdContainer):
// only the members its impression timer (kind 3) reads. The tree's banner view, app/ads3/AdContainer,
// stays out of the build with its visibility listener (README), so nothing schedules that timer.
package adview

import java.util.Timer

class AdContainer {
    /** The banner's web view, which reports the impression. */
    var webView: BannerWebView? = null
    /** The impression timer, cancelled once it has fired. */
    var timer: Timer? = null

    class BannerWebView {
        fun trackImpression() {}
    }
}
