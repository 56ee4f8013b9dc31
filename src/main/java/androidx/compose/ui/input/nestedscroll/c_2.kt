package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

/** NestedScrollModifierKt under the name the optimizer gave it: `a` is Modifier.nestedScroll. */
object c_2 {
    @JvmStatic
    fun a(modifier: Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): Modifier =
        modifier.nestedScroll(connection, dispatcher)
}
