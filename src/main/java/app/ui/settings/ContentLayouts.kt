/*
 * Composables that lay out a full-screen settings-style column: a top icon row, an embedded
 * Android chart view, a centered header and a rounded clickable button row, plus two small Context
 * and Int helpers. Section inflates the chart view once and hands that same View instance both to
 * AndroidViewHost and to the SubmitCallback behind the button, so the submit handler receives the
 * view being displayed. AndroidViewHost reads the Dream state during composition, so each new
 * value recomposes it and rebuilds the update callback around that value.
 */
package app.ui.settings

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.datastore.preferences.protobuf.StringResourceCalls
import com.syrorel.shakeit.v7.compose.theme.LocalDimens as LocalDimensions
import clicks.ClickCallback
import com.kizitonwose.calendar.compose.yearcalendar.c_2
import dream.model.Dream
import org.slf4j.helpers.i_2
import style.Theme
import util.ComposeUtils
import viewhost.ViewHostCallback
import viewsubmit.SubmitCallback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import com.syrorel.shakeit.v7.compose.theme.dpToSp

object ContentLayouts {

    /**
     * Hosts an existing View in Compose; the factory callback is remembered per chartView instance
     * and the update callback per Dream value, and both receive the same updateTrigger state
     * object.
     */
    @Composable
    @JvmStatic fun AndroidViewHost(chartView: View, currentDate: State<Dream>) {
        // Reading .value here subscribes this composable to currentDate, so a new Dream causes
        // recomposition.
        val value = currentDate.value
        // Created once per call site and kept across recompositions, so factory and update share
        // one flag.
        val updateTrigger = remember { mutableStateOf(false) }

        val p = LocalDimensions.current.horizontalPadding
        val linearChart = ComposeUtils.decorate(Modifier.padding(horizontal = p).fillMaxWidth().fillMaxHeight())

        // Because factory is keyed on chartView, the same View is reused until a different
        // instance is passed in.
        AndroidView(
            factory = remember(chartView) { ViewHostCallback(5, chartView, updateTrigger) },
            modifier = linearChart,
            update = remember(value) { ViewHostCallback(6, value, updateTrigger) },
        )
    }

    /**
     * Resolves textColorPrimary from the current theme with references followed, then reads the
     * color from the styled attributes obtained with typedValue.data; if no color is found the
     * result is Color.WHITE.
     */
    fun Context.getPrimaryTextColor(): Int {
        val typedValue = TypedValue()
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        val typedArray = obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.textColorPrimary))
        val color = typedArray.getColor(0, Color.WHITE)
        // The TypedArray must be recycled only after getColor, since it cannot be read afterwards.
        typedArray.recycle()
        return color
    }

    /**
     * Uses the system display density rather than a Context's, and toInt truncates: 10 dp at
     * density 2.75 gives 27.5, returned as 27.
     */
    fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * One-line bold title, ellipsized if too long, followed by an icon tinted with the same
     * primary text color, both centered in a full-width row.
     */
    @Composable
    fun Header() {
        val headerModifier = Modifier
            .padding(horizontal = Theme.dimens().horizontalPadding)
            .fillMaxWidth()
            .wrapContentHeight()

        Row(headerModifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically, content = {
            Text(
                text = stringResource(2131951808),
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                color = Theme.colors().textPrimary,
                fontSize = dpToSp(Theme.dimens().titleTextSize),
                fontWeight = FontWeight.W700,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Image(
                painterResource(2131231114),
                contentDescription = null,
                modifier = Modifier.size(Theme.dimens().actionIconSize),
                colorFilter = ColorFilter.tint(Theme.colors().textPrimary),
            )
        })
    }


    /**
     * Children stack top to bottom in call order: icon row, chart, header, then the button row,
     * separated by theme spacers.
     */
    @Composable
    fun Section(
        currentDate: State<Dream>,
        onThemeClick: () -> Unit,
        onSubmit: (View) -> Unit,
    ) {
        // Background is applied before the system bar paddings, so it fills behind the status and
        // navigation bars while the content is inset.
        Column(
            Modifier
                .fillMaxSize()
                .background(Theme.colors().background)
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            PermissionScreens.ProfileImage(onThemeClick)
            Spacer(Modifier.height(Theme.dimens().spacingSmall))
            val context = LocalContext.current
            // Inflated with a null root and not attached; remember without keys keeps this exact
            // View across recompositions, which the host and the submit callback both rely on.
            val chartView = remember { LayoutInflater.from(context).inflate(2131558491, null, false) }
            AndroidViewHost(chartView, currentDate)
            Spacer(Modifier.height(Theme.dimens().spacingSmall))
            Header()
            Spacer(Modifier.height(Theme.dimens().horizontalPadding))
            // Rebuilt only when onSubmit or chartView changes, so ListRow sees a stable callback
            // otherwise.
            val submit = remember(onSubmit, chartView) { SubmitCallback(2, onSubmit, chartView) }
            ListRow(submit)
            Spacer(Modifier.height(Theme.dimens().spacingLarge))
        }
    }


    /**
     * The title lambda is not shown as text; it is wrapped in a ClickCallback that becomes the
     * row's click handler.
     */
    @Composable
    fun ListRow(title: () -> Unit) {
        val rowShape = RoundedCornerShape(Theme.dimens().cornerRadius)
        val onClick = remember(title) { ClickCallback(16, title) }
        // Modifier order matters: clip precedes background and clickable so both follow the
        // rounded shape, and the inner paddings come after clickable so the padded area is
        // clickable too.
        Text(
            text = stringResource(2131951803),
            modifier = Modifier
                .padding(horizontal = Theme.dimens().horizontalPadding)
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(rowShape)
                .background(Theme.colors().buttonBackground)
                .clickable(onClick = onClick)
                .padding(vertical = Theme.dimens().spacingSmall)
                .padding(horizontal = Theme.dimens().spacingSmall),
            color = Theme.colors().textPrimary,
            fontSize = dpToSp(Theme.dimens().buttonTextSize),
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

}
