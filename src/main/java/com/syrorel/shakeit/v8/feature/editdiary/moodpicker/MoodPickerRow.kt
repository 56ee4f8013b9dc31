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
import com.syrorel.shakeit.data.database.model.Mood
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The mood sheet's body (ComposeHelpers.MoodPickerSheet): one face per mood, in the enum's order,
 * with the diary calendar's mood art. A tap stores the mood in [selectedMood] and then closes the
 * sheet, as MoodSelectAction does, so the sheet's dismiss hears the chosen mood.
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
                modifier = Modifier.size(48.dp).clickable {
                    selectedMood.value = mood
                    scope.launch { sheetState.showMoodPickerSheet() }
                },
            )
        }
    }
}

/** The art of each mood, as the diary calendar's day cells draw it. */
internal fun moodImage(mood: Mood): Int = when (mood) {
    Mood.Normal -> 2131230977
    Mood.Good -> 2131230974
    Mood.Happy -> 2131230976
    Mood.Angry -> 2131230973
    Mood.Depressed -> 2131230975
    Mood.Sad -> 2131230978
}
