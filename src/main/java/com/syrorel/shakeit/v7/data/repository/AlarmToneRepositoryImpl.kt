/*
 * Builds the list of alarm tones offered for selection: six tones bundled as raw resources in the
 * app, followed by ringtone entries from the device's shared audio store. getAlarmToneList does
 * its resource lookups and the MediaStore query on the IO dispatcher and returns one combined
 * list. defaultVolumePercent and defaultAlarmTone supply starting values, the latter pointing at
 * the system default ringtone URI.
 */
package com.syrorel.shakeit.v7.data.repository

import android.content.ContentResolver
import android.content.ContentUris
import android.content.res.Resources
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.model.AlarmToneInfo
import com.syrorel.shakeit.util.ResourceUriBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext

class AlarmToneRepositoryImpl(
    private val contentResolver: ContentResolver,
    private val resources: Resources,
    private val appUtil: ResourceUriBuilder
)  {
    val defaultVolumePercent = 80

    /**
     * Its code matches the first bundled tone's code, but its URI is the system default ringtone
     * rather than the bundled resource.
     */
    val defaultAlarmTone = AlarmToneInfo(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
            resources.getString(R.string.default_alarm_tone_name),
            "code_ringtone_default1"
        )

    /**
     * 사용 가능한 알람 벨소리 목록 반환.
     *
     * @return 알람 벨소리 목록
     */
    suspend fun getAlarmToneList(): List<AlarmToneInfo> {
        return withContext(Dispatchers.IO) {
            // 내장 벨소리 목록
            val codeRingtonesFlow = (1..6).asFlow().map {
                val codeRingtoneCode = "code_ringtone_default$it"
                val codeRingtoneName = "code_ringtone_default_$it"
                val resId =
                    resources.getIdentifier(codeRingtoneName, "raw", appUtil.context.packageName)
                AlarmToneInfo(
                    resId.takeIf { it != 0 }?.let {
                        Uri.parse("android.resource://${appUtil.context.packageName}/raw/$codeRingtoneName")
                    } ?: Uri.EMPTY,
                    resources.getString(resources.getIdentifier(codeRingtoneName, "string", appUtil.context.packageName)),
                    codeRingtoneCode
                )
            }.toList()

            // 기기에 있는 사용자 음원 목록
            val collectionToneUri =
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val projectionForQuery = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.IS_RINGTONE
            )
            // Only rows flagged as ringtones are returned.
            val selection =
                MediaStore.Audio.Media.IS_RINGTONE + " == 1"
            // A null cursor from query becomes an empty list through orEmpty, so the result then
            // holds only the bundled tones.
            val collectionToneList =
                contentResolver.query(collectionToneUri, projectionForQuery, selection, null, null)
                    ?.use { cursor ->
                        val idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                        val nameColumn =
                            cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                        buildList {
                            when {
                                // moveToFirst is false on an empty cursor, so the do-while body
                                // never runs and the list stays empty.
                                cursor.moveToFirst() -> do {
                                    val id = cursor.getLong(idColumn)
                                    val name = cursor.getString(nameColumn)
                                    add(
                                        AlarmToneInfo(
                                            ContentUris.withAppendedId(collectionToneUri, id),
                                            name,
                                            "user"
                                        )
                                    )
                                } while (cursor.moveToNext())
                            }
                        }
                    }.orEmpty()

            // Bundled tones come first, then device tones in the order the query returned them.
            codeRingtonesFlow + collectionToneList
        }
    }
}
