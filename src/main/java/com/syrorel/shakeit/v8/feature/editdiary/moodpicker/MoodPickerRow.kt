package com.syrorel.shakeit.v8.feature.editdiary.moodpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import com.syrorel.shakeit.data.database.model.Mood
import kotlinx.coroutines.CoroutineScope

/**
 * The mood sheet's body (ComposeHelpers.MoodPickerSheet): one face per mood, in the enum's order,
 * with the diary's mood art. A tap (MoodSelectAction) stores the mood in [selectedMood] and then
 * closes the sheet, so the sheet's dismiss hears the chosen mood.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoodPickerContent(scope: CoroutineScope, sheetState: SheetState, selectedMood: MutableState<Any?>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        for (mood in Mood.entries) {
            Image(
                painter = painterResource(moodImage(mood)),
                contentDescription = mood.name,
                modifier = Modifier.size(48.dp).clickable { MoodSelectAction(mood, scope, selectedMood, sheetState).invoke() },
            )
        }
    }
}

/** The art of each mood, as the v7 diary draws the same moods (a depressed day is the crying face). */
internal fun moodImage(mood: Mood): Int = when (mood) {
    Mood.Normal -> R.drawable.img_emotion_normal
    Mood.Good -> R.drawable.img_emotion_smile
    Mood.Happy -> R.drawable.img_emotion_happy
    Mood.Angry -> R.drawable.img_emotion_angry
    Mood.Depressed -> R.drawable.img_emotion_cry
    Mood.Sad -> R.drawable.img_emotion_sad
}
