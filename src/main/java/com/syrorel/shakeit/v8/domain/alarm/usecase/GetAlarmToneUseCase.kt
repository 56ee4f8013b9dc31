/*
 * Resolves a stored tone reference to its content Uri and title, using the repository's default
 * tone when the reference is null or unmatched.
 */
package com.syrorel.shakeit.v8.domain.alarm.usecase

import tone.ToneResult
import android.net.Uri
import com.syrorel.shakeit.v7.data.repository.AlarmToneRepositoryImpl

class GetAlarmToneUseCase(val repository: AlarmToneRepositoryImpl) {

    suspend operator fun invoke(toneUri: String?): ToneResult {
        val safeToneUri = toneUri

        val toneInfo = if (safeToneUri == null) {
            repository.defaultAlarmTone
        } else {
            // Matches either form: the parsed content Uri or the raw file path.
            repository.getAlarmToneList().find { tone ->
                tone.contentUri == Uri.parse(safeToneUri) || tone.path == safeToneUri
            } ?: repository.defaultAlarmTone
        }

        with(toneInfo) {
            return ToneResult(
                contentUri = contentUri,
                title = title
            )
        }
    }
}
