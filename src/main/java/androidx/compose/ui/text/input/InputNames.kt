/*
 * Exposes the parts of a text field value, and the original-to-transformed offset mapping, under
 * short names. The selection is packed with M_2.pack, so M_2's readers apply to it.
 */
@file:JvmName("InputNames")

package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.M_2
import androidx.compose.ui.text.TextRange

/*
 * Text input types under the names the optimizer gave them: `A_2` a text field value (a the text,
 * b the selection as 64 bits, c the composition), `u_2` an offset mapping (b original to
 * transformed).
 */
typealias A_2 = TextFieldValue

val TextFieldValue.a: AnnotatedString get() = annotatedString

/**
 * Start stays in the high half even when the selection is reversed. A selection from 8 back to 3
 * packs as (8, 3), and M_2.e then gives -5.
 */
val TextFieldValue.b: Long get() = M_2.pack(selection.start, selection.end)

val TextFieldValue.c: TextRange? get() = composition

typealias u_2 = OffsetMapping

fun OffsetMapping.b(offset: Int): Int = originalToTransformed(offset)
