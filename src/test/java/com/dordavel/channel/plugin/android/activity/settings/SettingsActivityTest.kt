/*
 * Boots the channel plugin with a named profile, then opens its SettingsActivity. It edits the
 * name through the EditProfileActivity that the name row starts and checks the new value back in
 * the row.
 */
package com.dordavel.channel.plugin.android.activity.settings

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.ChannelPluginSettings
import com.dordavel.channel.plugin.android.Profile
import com.dordavel.channel.plugin.android.activity.profile.EditProfileActivity
import com.dordavel.channel.plugin.android.activity.profile.view.EditProfileStringView
import com.dordavel.channel.plugin.android.activity.settings.view.SettingsOptionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plugin's settings list the booted profile; a row opens its editor, and a saved value shows in the row. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aProfileValueEditedFromTheSettingsShowsThere() {
        ChannelIO.initialize(ApplicationProvider.getApplicationContext<Application>())
        // A null boot listener is passed, since this test does not check the boot status.
        ChannelIO.boot(ChannelPluginSettings("plugin-key").apply { memberId = "member-settings" },
            Profile.create().setName("Tester").setEmail("tester@example.com"), null)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        // The name row is the first child of profileContents, and it shows the booted name.
        val nameRow = settings.profileContents.getChildAt(0) as SettingsOptionView
        assertEquals("Tester", nameRow.textValue.text.toString())

        nameRow.performClick()
        // The editor is built from the intent the row click started. The new name is typed in, and
        // the first action in its navigation bar is pressed to save.
        val editor = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        (editor.editProfileView as EditProfileStringView).editText.setText("Renamed")
        (editor.navigation.actionContainer.getChildAt(0) as TextView).performClick()
        // Idling lets the save and its update of the settings screen finish.
        idle()

        assertTrue(editor.isFinishing)
        // The row is looked up again rather than reusing nameRow, so this check holds whether the
        // settings rebuild their rows or update them in place.
        assertEquals("Renamed", (settings.profileContents.getChildAt(0) as SettingsOptionView).textValue.text.toString())
    }
}
