/*
 * Adapts a one-argument callback to the editor: invoke casts the text to String, forwards it to
 * onTitleChange and returns Unit.
 */
package diarytitle

import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryActions

/** Passes what the user types in the diary's text field to the editor. */
class TitleChangeHandler(private val actions: EditDiaryActions, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        actions.onTitleChange(text as String)
        return Unit
    }
}
