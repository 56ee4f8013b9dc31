package com.syrorel.shakeit.v8.feature.editdiary.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v8.feature.editdiary.moodpicker.moodImage
import com.torrovan.core.ui.appTopAppBarColors
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate

/** The diary editor's app bar: the day in the locale's long date form and a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditDiaryAppBar(date: LocalDate, actions: EditDiaryActions) {
    TopAppBar(
        title = { Text(date.toJavaLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))) },
        navigationIcon = {
            IconButton(onClick = { actions.onBackClick() }) {
                Icon(painterResource(R.drawable.ic_arrow_back), null)
            }
        },
        colors = appTopAppBarColors(),
    )
}

/**
 * The diary editor's body: the day's mood (its face, or an add box while none is chosen; either
 * opens the mood picker), the diary text, and the save button, which needs a mood.
 */
@Composable
fun EditDiaryBody(
    selectedRecord: MoodUiState,
    content: ContentUiState,
    actions: EditDiaryActions,
    hasMood: HasMoodState,
    innerPadding: PaddingValues,
) {
    Column(
        modifier = Modifier.padding(innerPadding).fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val moodModifier = Modifier.size(96.dp).clickable { actions.onMoodClick() }
        when (selectedRecord) {
            is MoodState -> Image(painterResource(moodImage(selectedRecord.mood)), selectedRecord.mood.name, moodModifier)
            NoMood -> Box(
                moodModifier.background(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.medium),
                contentAlignment = Alignment.Center,
            ) {
                Icon(painterResource(R.drawable.ic_add), null, tint = MaterialTheme.colorScheme.primary)
            }
            else -> Spacer(Modifier.size(96.dp))
        }
        OutlinedTextField(
            value = content.content,
            onValueChange = { actions.onTitleChange(it) },
            modifier = Modifier.fillMaxWidth().weight(1f),
        )
        Button(onClick = { actions.onSaveClick() }, enabled = hasMood.hasMood, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.alarmedit_label_save))
        }
    }
}
