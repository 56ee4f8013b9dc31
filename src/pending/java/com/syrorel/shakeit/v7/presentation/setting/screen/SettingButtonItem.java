/*
 * Draws one settings button row inside a list item. invoke switches on the stored kind, resolves
 * the row's text through the composer, and hands that text with the stored click handler to one of
 * two row builders on d_2. Kinds 0 and 1 go to i with an extra leading id. Kinds 2 and 3 go to n
 * with a null second argument. Every other kind runs the default branch, which first remembers a
 * UnitInvoker wrapper around the handler and then calls n with that wrapper.
 */
package com.syrorel.shakeit.v7.presentation.setting.screen;

import actions.UnitInvoker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.datastore.preferences.protobuf.StringResourceCalls;

import functions.DialogContent;
import functions.UnitAction;

import kotlin.Unit;

/**
 * Renders one of five button rows selected by kind; the handler passed in must belong to that row.
 */
public final class SettingButtonItem implements DialogContent {
    /**
     * Selects the branch in invoke. Only 0 to 3 have branches of their own, so 4 or any other
     * value, negatives included, takes the default branch.
     */
    public final int kind;

    /**
     * Passed straight to the row for kinds 0 to 3. In the default branch it is first wrapped in a
     * remembered UnitInvoker.
     */
    public final UnitAction onClick;

    /**
     * Stores both values without checks, so a kind with no branch of its own is not rejected here.
     */
    public SettingButtonItem(int kind, UnitAction onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object $this$item, Object composer, Object $changed) {
        switch (kind) {
            case 0: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                // The changed flags are masked with 0x11 and compared with 16. A value of 16 gives
                // 16, and if z() also returns true, Q() skips the body. A value of 17 gives 17, so
                // the row is drawn again.
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    String text = StringResourceCalls.C($composer, 2131952177);
                    // The final argument 6 is the changed-flag value given to the row for its
                    // first argument.
                    io.reactivex.internal.observers.d_2.i(2131231218, text, onClick, $composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    String text = StringResourceCalls.C($composer, 2131951768);
                    io.reactivex.internal.observers.d_2.i(2131231127, text, onClick, $composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    // Unlike kinds 0 and 1, the text goes first, the second argument is null, and
                    // the last argument is 48 rather than 6.
                    io.reactivex.internal.observers.d_2.n(StringResourceCalls.C($composer, 2131952179), null, onClick, $composer, 48);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    io.reactivex.internal.observers.d_2.n(StringResourceCalls.C($composer, 2131952181), null, onClick, $composer, 48);
                }
                return Unit.INSTANCE;
            }
            default: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    String text = StringResourceCalls.C($composer, 2131952180);
                    r_2 currentComposer = (r_2) $composer;
                    // Opens a group that p(false) closes below, so the remembered-slot read and
                    // write in between stay inside it.
                    currentComposer.W(5004770);
                    // Checks the handler by identity, so a new handler instance rebuilds the
                    // wrapper even when it acts the same.
                    boolean changed = currentComposer.f(onClick);
                    Object rememberedValue = currentComposer.K();
                    // The wrapper is rebuilt when the handler changed or when the slot still holds
                    // the empty marker, which is the case on the first composition.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // The wrapper is remembered, so the row receives the same click instance
                        // across recompositions while the handler is unchanged.
                        rememberedValue = new UnitInvoker(5, onClick);
                        currentComposer.g0(rememberedValue);
                    }

                    currentComposer.p(false);
                    // Passes the remembered wrapper rather than onClick itself, which is why the
                    // slot value is cast back to UnitAction here.
                    io.reactivex.internal.observers.d_2.n(text, null, ((UnitAction) rememberedValue), currentComposer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
