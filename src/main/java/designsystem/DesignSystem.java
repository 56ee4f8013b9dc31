/*
 * Lets Java callers that carry a Composer reach theme values and a top bar. Each getter reads a
 * composition local through the composer and casts it to its theme type. BackTopBar forwards to
 * the notification settings app bar.
 */
package designsystem;

import androidx.compose.runtime.Composer;

import com.syrorel.shakeit.v7.presentation.notificationsetting.screen.NotificationSettingAppBarLayoutKt;

import kotlin.jvm.functions.Function0;

import theme.AppColors;
import theme.AppDimens;
import theme.AppThemeLocals;

/**
 * The design system for lowered callers that pass the composer: the theme's colours and sizes
 * (theme.AppThemeLocals) and the settings screens' top bar with its back button.
 */
public final class DesignSystem {
    private DesignSystem() {
    }

    public static AppColors colors(Composer composer) {
        return (AppColors) composer.consume(AppThemeLocals.LocalColors);
    }

    public static AppDimens dimens(Composer composer) {
        return (AppDimens) composer.consume(AppThemeLocals.LocalDimens);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void BackTopBar(Function0 onBackClick, Composer composer, int changed) {
        // Masking with 0xe keeps only the three changed bits of the first argument, the back
        // callback, and drops bit 0.
        NotificationSettingAppBarLayoutKt.NotificationSettingAppBar(onBackClick, composer, changed & 0xe);
    }
}
