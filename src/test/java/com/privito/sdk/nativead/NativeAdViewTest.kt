/*
 * One Robolectric test checks that a title colour set in the host's layout attributes reaches the
 * title TextView when ad data with only a title is rendered, and that this styling does not limit
 * the view's width.
 */
package com.privito.sdk.nativead

import android.app.Application
import android.graphics.Color
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.privito.sdk.R
import com.privito.sdk.mediation.NativeAdData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** privito's native ad view: the styling that a host's layout sets on it reaches the ad's views. */
@RunWith(RobolectricTestRunner::class)
class NativeAdViewTest {
    @Test
    fun aTitleColorInTheLayoutColorsTheTitleAndLeavesItsWidthAlone() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The colour string parses to opaque red, which equals Color.RED.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.privitoTitleTextColor, "#ff0000").build()
        val adView = ListNativeAdView(app, attrs)
        val title = TextView(app)
        adView.setTitleView(title)

        adView.renderAdData(NativeAdData.AdData.Builder(JSONObject("""{"title":"Ad title"}""")).build(), false)

        assertEquals(Color.RED, title.currentTextColor)
        // TextView reports -1 for maxEms when no ems limit is set, so the styling must not cap the
        // title's width.
        assertEquals(-1, title.maxEms)
    }
}
