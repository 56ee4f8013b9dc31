/*
 * Renders ContentLayouts.Section for a Dream held in mutable state and inspects its TextViews by
 * id through the window's decor view. The card starts on the interpretation, a click flips it to
 * the dream text, and the share row's callback receives the card view.
 */
package app.ui.settings

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.ComposeScreens
import dream.model.Dream
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dream card screen: the card shows the interpretation, a tap flips it to the dream, and the share row hands over the card. */
@RunWith(RobolectricTestRunner::class)
class ContentLayoutsTest {

    @Test
    fun cardFlipsToTheDreamAndTheShareRowHandsOverTheCard() {
        var shared: View? = null
        // Holding the dream in mutableStateOf matches what Section takes, so its reads are tracked
        // by the composition.
        val dream = mutableStateOf(Dream(LocalDate(2024, 5, 1), "Flying over the sea", "Freedom"))
        val screen = ComposeScreens.show { ContentLayouts.Section(dream, {}, { shared = it }) }
        val decor = screen.activity.window.decorView
        val interpretation = decor.findViewById<TextView>(R.id.interpretationTextView)!!
        val content = decor.findViewById<TextView>(R.id.dreamContentTextView)!!
        // At first the interpretation text is shown while the dream content view is GONE.
        assertEquals("Freedom" to View.GONE, interpretation.text.toString() to content.visibility)

        interpretation.performClick()
        // Idling lets the flip finish before the views are checked.
        screen.idle()
        // After the flip the dream text shows and the interpretation view is the one that is GONE.
        assertEquals("Flying over the sea" to View.GONE, content.text.toString() to interpretation.visibility)

        screen.click(screen.activity.getString(R.string.dream_label_share))
        // assertSame shows the shared view holds the very content TextView on screen, not a copy.
        assertSame(content, shared!!.findViewById<View>(R.id.dreamContentTextView))
    }
}
