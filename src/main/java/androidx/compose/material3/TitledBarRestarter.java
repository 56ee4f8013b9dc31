/*
 * Holds the arguments of one AppText.TitledBar call so the runtime can call it again when its
 * restart scope is invalidated. The constructor stores every argument, and invoke, given the
 * composer and an int, replays the call with those stored values.
 */
package androidx.compose.material3;

/**
 * Restart block of AppText.TitledBar; the defaults mask is passed unchanged.
 */
public final class TitledBarRestarter implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final TopAppBarColors colors;
    public final androidx.compose.foundation.layout.WindowInsets windowInsets;
    public final String title;
    public final com.torrovan.core.ui.TopAppBarIconInfo navigationIcon;
    public final kotlinx.collections.immutable.ImmutableList actions;
    /**
     * The change flags of the first call; the field is final, so every restart reuses the same
     * flags.
     */
    public final int changed;
    public final int defaults;

    public TitledBarRestarter(androidx.compose.ui.Modifier modifier, TopAppBarColors colors, androidx.compose.foundation.layout.WindowInsets windowInsets, String title, com.torrovan.core.ui.TopAppBarIconInfo navigationIcon, kotlinx.collections.immutable.ImmutableList actions, int changed, int defaults) {
        this.modifier = modifier;
        this.colors = colors;
        this.windowInsets = windowInsets;
        this.title = title;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0, Compose's force bit, makes TitledBar run its body instead of skipping;
        // updateChangedFlags then adjusts the per-parameter bits for a restarted call.
        com.torrovan.core.ui.AppText.TitledBar(this.modifier, this.colors, this.windowInsets, this.title, this.navigationIcon, this.actions, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
