/*
 * Composes the action slot. A non-null icon goes to AppText.LabelText with flags 0, and a null
 * icon emits nothing. When the changed flags have bit 0 clear and bit 4 set and getSkipping() is
 * true, the group is skipped instead. Every path returns Unit.
 */
package topbar;

import com.torrovan.core.ui.AppText;
import com.torrovan.core.ui.TopAppBarIconInfo;

/**
 * Actions slot (RowScope, composer, changed) of AppText's top bars: draws the action icon through
 * AppText.LabelText when one is given, nothing otherwise.
 */
public final class TopAppBarActionLambda implements kotlin.jvm.functions.Function3 {
    public final TopAppBarIconInfo icon;
    public final int kind;

    public TopAppBarActionLambda(TopAppBarIconInfo icon, int kind) {
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (this.icon != null) {
            AppText.LabelText(this.icon, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
