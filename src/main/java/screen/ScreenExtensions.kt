/*
 * Extension wrappers that let the mission screens call BaseActivity's static window helpers as if
 * they were member functions.
 */
package screen

import androidx.compose.runtime.Composable
import app.activity.BaseActivity
import com.syrorel.shakeit.v7.compose.theme.ThemeColor

/**
 * The window helpers of BaseActivity as the mission screens call them: shown over the lock screen,
 * the screen turned on, the keyguard dismissed, the screen kept on, and the content set in the
 * app theme.
 */
fun BaseActivity.showOverLockScreen() = BaseActivity.showOverLockScreen(this)

/**
 * Same call as showOverLockScreen; both names reach BaseActivity.showOverLockScreen.
 */
fun BaseActivity.showOnLockScreen() = BaseActivity.showOverLockScreen(this)

fun BaseActivity.turnScreenOn() = BaseActivity.turnScreenOn(this)

fun BaseActivity.dismissKeyguard() = BaseActivity.dismissKeyguard(this)

fun BaseActivity.keepScreenOn(flag: Boolean) = BaseActivity.setKeepScreenOn(this, flag)

/**
 * Same call as keepScreenOn; both pass the flag to BaseActivity.setKeepScreenOn.
 */
fun BaseActivity.setKeepScreenOn(flag: Boolean) = BaseActivity.setKeepScreenOn(this, flag)

/**
 * Always uses ThemeColor.AUTO; setThemedContent takes another colour.
 */
fun BaseActivity.setScreenContent(content: @Composable () -> Unit) =
    BaseActivity.setThemedContent(this, ThemeColor.AUTO, content)

/**
 * themeColor defaults to AUTO, so a call without it matches setScreenContent.
 */
fun BaseActivity.setThemedContent(themeColor: ThemeColor = ThemeColor.AUTO, content: @Composable () -> Unit) =
    BaseActivity.setThemedContent(this, themeColor, content)
