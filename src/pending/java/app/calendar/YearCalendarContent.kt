/*
 * Packages a year-calendar screen's arguments as a composable ColumnScope lambda, so the values
 * are captured at construction and used only when the lambda is invoked. Invoking it draws a
 * column with the theme's calendar background and status-bar padding. It then passes content to
 * one call and the remaining fields, in constructor order, to a second call.
 */
package app.calendar

import app.theme.LocalCalendarColors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class YearCalendarContent(
    val content: () -> Unit,
    val title: String,
    val subtitle: String?,
    val selectedYear: Int?,
    val columns: Int,
    val enabled: Boolean,
    val onDateClick: () -> Unit,
    val onDateLongClick: () -> Unit
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(column: ColumnScope) {
        // Background comes before status-bar padding, so the colour also fills the area behind the
        // status bar while the children start below it.
        Column(
            modifier = Modifier
                .background(LocalCalendarColors.current.background)
                .statusBarsPadding()
        ) {
            com.facebook.imagepipeline.nativecode.c_2.d(content)
            com.kizitonwose.calendar.compose.yearcalendar.c_2.g(
                title,
                subtitle,
                selectedYear,
                columns,
                enabled,
                onDateClick,
                onDateLongClick
            )
        }
    }
}
