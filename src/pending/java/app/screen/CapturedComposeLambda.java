/*
 * Holds the arguments for one call to E_2.a and replays that call when it is invoked as a
 * two-argument callback. The constructor stores all nine values. invoke adds the Composer it
 * receives and a flags value derived from the stored changed field, then returns Unit.
 */
package app.screen;

import functions.BiCallback;
import functions.UnitAction;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.work.E_2;

import kotlin.Unit;

public final class CapturedComposeLambda implements BiCallback {
  public final int mode;

  public final long durationMillis;

  public final long intervalMillis;

  public final String label;

  public final c_2 icon;

  public final UnitAction onClick;

  public final q_2 modifier;

  public final int changed;

  public final int defaultFlags;

  public CapturedComposeLambda(final int mode, final long durationMillis,
                               final long intervalMillis, final String label, final c_2 icon,
                               final UnitAction onClick, final q_2 modifier, final int changed,
                               final int defaultFlags) {
    this.mode = mode;
    this.durationMillis = durationMillis;
    this.intervalMillis = intervalMillis;
    this.label = label;
    this.icon = icon;
    this.onClick = onClick;
    this.modifier = modifier;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public Object invoke(final Object first, final Object $composer) {
    // The first argument is the Composer. The second must be an Integer, since a null or another
    // type fails at the unboxing cast, but its value is not passed on.
    final Composer $composer2 = (Composer) first;
    ((Integer) $composer).intValue();
    // Sets bit 0 of the stored flags before Compose's updateChangedFlags sees them. For example, a
    // changed of 6 becomes 7, while an odd value such as 5 stays 5.
    final int $changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    E_2.a(this.mode, this.durationMillis, this.intervalMillis, this.label,
        this.icon, this.onClick, this.modifier, $composer2, $changed2, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
