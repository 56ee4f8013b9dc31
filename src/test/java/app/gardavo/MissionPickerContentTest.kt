/*
 * Renders two MissionPickerContent rows in one Column and looks for the titles and description
 * read from the app's string resources.
 */
package app.gardavo

import androidx.compose.foundation.layout.Column
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v8.core.type.Mission
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mission picker's rows: each names its mission with the mission's title and description. */
@RunWith(RobolectricTestRunner::class)
class MissionPickerContentTest {

    @Test
    fun rowsShowTheirMissionsTitleAndDescription() {
        val screen = ComposeScreens.show {
            Column {
                // Each call returns a composable row, which is then invoked inside the Column. The
                // boolean differs between the two rows, so both states are rendered.
                MissionPickerContent(true, Mission.Shake.INSTANCE)()
                MissionPickerContent(false, Mission.Blow.INSTANCE)()
            }
        }
        // The expected texts come from the activity's resources, so the checks follow the active
        // locale instead of fixed English.
        val shakeTitle = screen.activity.getString(com.syrorel.shakeit.R.string.missionselect_label_shaking)
        val shakeMessage = screen.activity.getString(com.syrorel.shakeit.R.string.missionselect_message_shaking)
        val blowTitle = screen.activity.getString(com.syrorel.shakeit.R.string.missionselect_label_blow)
        assertTrue(screen.hasText(shakeTitle))
        assertTrue(screen.hasText(shakeMessage))
        assertTrue(screen.hasText(blowTitle))
    }
}
