/*
 * Builds AlarmToneRepositoryImpl from the test context's resolver and resources and checks the
 * built-in tones. Six codes numbered 1 to 6 lead the list, each with a title and an
 * android.resource URI, and the default tone is the first of them.
 */
package com.syrorel.shakeit.v7.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.util.ResourceUriBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The alarm tones offered when choosing an alarm's sound. */
@RunWith(RobolectricTestRunner::class)
class AlarmToneRepositoryImplTest {
    @Test
    fun builtInTonesComeFirstWithTheirCodes() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = AlarmToneRepositoryImpl(context.contentResolver, context.resources, ResourceUriBuilder(context))
        val tones = repository.getAlarmToneList()
        assertEquals((1..6).map { "code_ringtone_default$it" }, tones.take(6).map { it.path })
        assertEquals("Soft chime", tones[2].title)
        // The URI names the raw resource with an underscore before the number, unlike the tone's
        // path code.
        assertEquals("android.resource://${context.packageName}/raw/code_ringtone_default_3", tones[2].contentUri.toString())
        assertEquals("code_ringtone_default1", repository.defaultAlarmTone.path)
    }
}
