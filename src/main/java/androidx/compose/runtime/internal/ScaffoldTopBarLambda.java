/*
 * Holds the arguments of one AppText.ScaffoldTopBar call, including a single action icon, so the
 * runtime can repeat the call when the enclosing restart scope is invalidated. invoke receives the
 * composer and an int and replays the call from the stored fields.
 */
package androidx.compose.runtime.internal;

/**
 * Restart block of AppText.ScaffoldTopBar; the defaults mask is passed unchanged.
 */
public final class ScaffoldTopBarLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.material3.TopAppBarColors colors;
    public final androidx.compose.foundation.layout.WindowInsets windowInsets;
    public final String title;
    public final com.torrovan.core.ui.TopAppBarIconInfo navigationIcon;
    public final com.torrovan.core.ui.TopAppBarIconInfo action;
    /**
     * The change flags of the first call, kept final and reused unchanged on every restart.
     */
    public final int changed;
    public final int defaults;

    public ScaffoldTopBarLambda(androidx.compose.ui.Modifier modifier, androidx.compose.material3.TopAppBarColors colors, androidx.compose.foundation.layout.WindowInsets windowInsets, String title, com.torrovan.core.ui.TopAppBarIconInfo navigationIcon, com.torrovan.core.ui.TopAppBarIconInfo action, int changed, int defaults) {
        this.modifier = modifier;
        this.colors = colors;
        this.windowInsets = windowInsets;
        this.title = title;
        this.navigationIcon = navigationIcon;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0, Compose's force bit, makes ScaffoldTopBar run its body again instead of
        // skipping, after updateChangedFlags adjusts the per-parameter bits.
        com.torrovan.core.ui.AppText.ScaffoldTopBar(this.modifier, this.colors, this.windowInsets, this.title, this.navigationIcon, this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
