package com.mz.common.om

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.iab.omid.library.cjnet.adsession.AdSession
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The measurement base that the mz/dorretec banner runs its Open Measurement session through. */
@RunWith(RobolectricTestRunner::class)
class OMCommonTest {
    @Test
    fun aSessionThatCouldNotBeCreatedIsSkipped() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val measurement = object : OMCommon(app) {
            override fun createAdSession(adView: View?): AdSession? = null
        }

        measurement.initSession(View(app))

        assertNull(measurement.adEvents)
    }
}
