/*
 * Serves as a recompose callback: it calls the diary title field composable again with the
 * captured state, actions and modifier.
 */
package diaryeditor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.databinding.AppUiHelpers
import com.syrorel.shakeit.v8.feature.editdiary.main.ContentUiState
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryActions

/** Runs the diary's text field again when its scope recomposes, with the same state, actions and modifier. */
class TitleFieldRestarter(
    private val state: ContentUiState,
    private val actions: EditDiaryActions,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The incoming int is ignored; the saved changed flags are reused with bit 0 set before
        // they pass through y_2.K.
        AppUiHelpers.DiaryTitleField(state, actions, modifier, composer, y_2.K(changed or 1))
    }
}
