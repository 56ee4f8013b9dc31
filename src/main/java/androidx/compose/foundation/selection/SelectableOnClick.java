/*
 * Turns a click action into a no-argument callback that always returns Unit, and keeps the
 * selected flag next to it for readers of the field.
 */
package androidx.compose.foundation.selection;

import functions.UnitAction;

/** The remembered click of a selectable item: runs onClick; `selected` is the state it was made for. */
public final class SelectableOnClick implements UnitAction {
    public final boolean selected;
    public final UnitAction onClick;

    public SelectableOnClick(boolean selected, UnitAction onClick) {
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // Whatever onClick returns is dropped.
        this.onClick.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
