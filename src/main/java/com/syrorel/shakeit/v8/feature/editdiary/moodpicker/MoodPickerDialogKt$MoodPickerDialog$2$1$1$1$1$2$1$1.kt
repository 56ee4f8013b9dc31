package com.syrorel.shakeit.v8.feature.editdiary.moodpicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import functions.BiCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The mood sheet's closing block, under the name the compiled sheet gives it: MoodSelectAction
 * launches it after a face's tap has stored the mood, and it hides the sheet, whose dismissal then
 * hands the stored mood on.
 */
@OptIn(ExperimentalMaterial3Api::class)
class `MoodPickerDialogKt$MoodPickerDialog$2$1$1$1$1$2$1$1`(
    private val sheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : BiCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { sheetState.hideMoodPickerSheet() }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
