package topbar;

import com.torrovan.core.ui.AppText;
import com.torrovan.core.ui.TopAppBarIconInfo;

/**
 * Icon slots of AppText's top bars: draws the icon through AppText.LabelText when one is given,
 * nothing otherwise. As a Function2 it fills a navigation-icon slot; as a Function3 (RowScope,
 * composer, changed) it fills an actions slot.
 */
public final class TopAppBarIconLambda implements kotlin.jvm.functions.Function2, kotlin.jvm.functions.Function3 {
    public final TopAppBarIconInfo icon;
    public final int kind;

    public TopAppBarIconLambda(TopAppBarIconInfo icon, int kind) {
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (this.icon != null) {
            AppText.LabelText(this.icon, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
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
