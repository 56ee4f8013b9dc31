/*
 * Two composables: a fixed-height row holding a single tinted, circular, clickable icon, and a
 * permission dialog. The dialog's title is the system label for the SYSTEM_ALERT_WINDOW
 * permission, read once from the PackageManager. Its message and button texts come from string
 * resources, and it has two side-by-side buttons: one built from an IntentAction around the
 * DialogResultHandler, and one whose action is an empty lambda. Dismissal goes through a
 * DismissHandler built from the same DialogResultHandler.
 */
package app.ui.settings

import ui.dialog.action.IntentAction
import android.content.pm.PackageManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.protobuf.StringResourceCalls
import com.torrovan.core.ui.HorizontalModalButtons
import com.torrovan.core.ui.DialogX
import app.ui.DialogResultHandler
import handlers.DismissHandler
import org.slf4j.helpers.i_2
import style.Theme
import util.ComposeUtils
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource

object PermissionScreens {
    /**
     * Inner padding is (iconButtonSize - iconSize) / 2 per side, so the image draws at iconSize
     * centered in an iconButtonSize touch target; for example 48 and 24 give 12 on each side.
     */
    @Composable
    fun ProfileImage(onThemeClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().height(Theme.dimens().topBarHeight)) {
            Image(
                painter = painterResource(2131231100),
                contentDescription = null,
                modifier = Modifier
                    .size(Theme.dimens().iconButtonSize)
                    .clip(CircleShape)
                    .clickable(onClick = onThemeClick)
                    .padding((Theme.dimens().iconButtonSize - Theme.dimens().iconSize) / 2),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Theme.colors().iconTint),
            )
        }
    }

    @Composable
    fun PermissionDialog(
        dialogResult: DialogResultHandler
    ) {
        val context = LocalContext.current
        // Looked up only on first composition; getPermissionInfo throws
        // PackageManager.NameNotFoundException if the permission is unknown, and toString runs
        // outside remember on every recomposition.
        val appLabel = remember {
            context.packageManager
                .getPermissionInfo("android.permission.SYSTEM_ALERT_WINDOW",
                    PackageManager.GET_META_DATA
                )
                .loadLabel(context.packageManager)
        }.toString()
        val message = stringResource(2131951784)
        val settingsText = stringResource(2131951763)
        // Recreated only when the context or the result handler changes.
        val settingsAction = remember(context, dialogResult) { IntentAction(context, dialogResult, 2) }
        val okAction = ComposeUtils.createSetting(false, settingsText, true, settingsAction)
        val laterText = stringResource(2131951758)
        // This button is given an empty lambda as its action.
        val laterAction = ComposeUtils.createSetting(false, laterText, true, {})
        val onDismiss = remember(dialogResult) { DismissHandler(dialogResult, 0) }

        DialogX(
            appLabel,
            message,
            HorizontalModalButtons(okAction, laterAction),
            onDismiss,
            false,
        )
    }
}
