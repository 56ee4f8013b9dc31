/*
 * Hosts DreamResultScreen in a plain ComponentActivity under ShakeItTheme and checks it through
 * the Android TextViews it contains, found by id. At first the interpretation view is visible and
 * the dream content view is gone. A click on the interpretation swaps the two, and the content
 * view then shows the dream's text.
 */
package com.syrorel.shakeit.v7.presentation.dreamresult.screen

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import dream.model.Dream
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reading a dream's interpretation: the card shows it, and a tap flips it to the dream itself. */
@RunWith(RobolectricTestRunner::class)
class DreamResultScreenTest {

    @Test
    fun cardShowsTheInterpretationAndFlipsToTheDreamOnTap() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The state is nullable; here it starts with an interpreted dream, so both texts have
        // something to show.
        val dream = mutableStateOf<Dream?>(Dream(LocalDate(2026, 12, 14), "I was flying over the sea", "Flying means freedom"))
        activity.setContent {
            ShakeItTheme { DreamResultScreen(dreamState = dream, onBackClick = {}, onShareClick = {}) }
        }
        // Idling lets composition run and the views get laid out before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val interpretation = activity.findViewById<TextView>(R.id.interpretationTextView)!!
        val content = activity.findViewById<TextView>(R.id.dreamContentTextView)!!
        assertEquals("Flying means freedom", interpretation.text.toString())
        assertEquals(View.VISIBLE, interpretation.visibility)
        assertEquals(View.GONE, content.visibility)

        interpretation.performClick()
        // The flip takes effect only after the looper runs again.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, interpretation.visibility)
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals("I was flying over the sea", content.text.toString())
    }
}
