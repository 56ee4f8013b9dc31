/*
 * Builds the alarm tone repository over Robolectric's content resolver and resources, then asks
 * GetAlarmToneUseCase for tones by stored value. A known code and a resource address both resolve
 * to their tone. Null and an unknown media address both give the repository's default.
 */
package com.syrorel.shakeit.v8.domain.alarm.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.util.ResourceUriBuilder
import com.syrorel.shakeit.v7.data.repository.AlarmToneRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tone an alarm plays: a built-in tone by its code or address, anything else the default tone. */
@RunWith(RobolectricTestRunner::class)
class GetAlarmToneUseCaseTest {
    @Test
    fun storedToneIsFoundByCodeOrAddressElseTheDefaultPlays() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = AlarmToneRepositoryImpl(context.contentResolver, context.resources, ResourceUriBuilder(context))
        val useCase = GetAlarmToneUseCase(repository)

        assertEquals("Gentle bells", useCase("code_ringtone_default2").title)
        // The resource-address form of a built-in tone; its tone comes back with that same address
        // as its content URI.
        val third = "android.resource://${context.packageName}/raw/code_ringtone_default_3"
        assertEquals("Soft chime", useCase(third).title)
        assertEquals(third, useCase(third).contentUri.toString())

        val default = repository.defaultAlarmTone
        assertEquals(default.contentUri to default.title, useCase(null).let { it.contentUri to it.title })
        // An unknown media item yields the default tone's title, not an error.
        assertEquals(default.title, useCase("content://media/external/audio/media/999").title)
    }
}
