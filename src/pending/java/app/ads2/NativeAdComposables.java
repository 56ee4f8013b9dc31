/*
 * Composables that host Android views for a native ad inside Compose. NativeAdContent creates one
 * NativeAdView, remembered across recompositions, builds its factory from that view and the
 * content lambda, and reattaches the ad whenever the NativeAd instance changes. The four slot
 * composables read the NativeAdView from LocalNativeAdView, create and remember one view with a
 * generated id, and hand it to NativeViewBinder so it becomes the body, call-to-action, headline
 * or icon asset view. Each follows the restart-group pattern: it may skip when its change flags
 * say nothing changed, and registers a restart lambda carrying its original arguments.
 */
package app.ads2;

import app.actions.ActionDispatchLambda;
import app.defaults.DefaultValueLambda;
import functions.Callback;
import app.nativead.compose.RecomposeLambda;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.n0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidViewCalls;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdComposables {

    /**
     * Read by each slot composable through consume; a null value makes them throw
     * IllegalStateException.
     */
    public static final W0_2 LocalNativeAdView = new W0_2(new DefaultValueLambda(21));

    /**
     * Hosts the body asset; mode 3 falls into NativeViewBinder's default branch.
     */
    public static void AdViewContent(q_2 modifier, c_2 content, Composer composer, int compositionFlags) {

        // The modifier bits are forced to 6; the caller's modifier is not used, and Modifier.Companion is
        // passed instead.
        int flags = compositionFlags | 6;

        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1436052841);

        // The body is skipped only when flags & 0x13 equals 0x12 and composerImpl.getSkipping() is true. For
        // example, flags 0x12 may skip, while 0x14 always runs.
        if ((flags & 0x13) != 0x12 || !composerImpl.getSkipping()) {

            // A slot can only register with an enclosing NativeAdView, so a null one throws before
            // any view is created.
            NativeAdView nativeAdView = (NativeAdView) composerImpl.consume(LocalNativeAdView);
            if (nativeAdView == null) {
                throw new IllegalStateException("NativeAdView null");
            }

            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            composerImpl.startReplaceGroup(1849434622);
            // On first composition rememberedValue returns the empty marker, so the view is
            // created and stored; later recompositions get the same view back and keep its
            // generated id.
            Object nextSlot = composerImpl.rememberedValue();
            Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (nextSlot == emptySlot) {
                n0_2 composeView = new n0_2(context);
                composeView.setId(View.generateViewId());
                composerImpl.updateRememberedValue(composeView);
                nextSlot = composeView;
            }
            n0_2 composeView = (n0_2) nextSlot;
            composerImpl.endReplaceGroup();

            composerImpl.startReplaceGroup(-1746271574);

            // The non-short-circuit | makes both changedInstance calls run, so the composer checks
            // and records both values every time; with || the second would be skipped whenever the
            // first changed.
            boolean changed = composerImpl.changedInstance(nativeAdView) | composerImpl.changedInstance(composeView);
            nextSlot = composerImpl.rememberedValue();

            // The binder is rebuilt when either view instance changes or nothing is stored yet, so
            // its captured views match the current ones.
            if (changed || nextSlot == emptySlot) {

                nextSlot = new NativeViewBinder(nativeAdView, composeView, content, 3); // index_3
                composerImpl.updateRememberedValue(nextSlot);
            }
            Callback factory = (Callback) nextSlot;
            composerImpl.endReplaceGroup();

            q_2 modifier2 = Modifier.Companion;

            // 48 is a fixed flag value because the modifier here is always Modifier.Companion.
            AndroidViewCalls.AndroidView(factory, modifier2, null, composerImpl, 48, 4);
            // The restart lambda below therefore also receives Modifier.Companion, not the caller's modifier.
            modifier = modifier2;
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        // A null scope means no restart is needed, so no lambda is registered.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the original compositionFlags, not the locally widened
            // flags, so the next run recomputes them.
            scope.updateScope((kotlin.jvm.functions.Function2) new RecomposeLambda(modifier, content, compositionFlags, 5));
        }
    }

    /**
     * Hosts the call-to-action asset and, unlike AdViewContent, passes the caller's modifier to
     * the hosted view.
     */
    public static void AdViewContentWithModifier(q_2 modifier, c_2 content, Composer composer, int compositionFlags) {

        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(294637514);

        int flags = compositionFlags;
        // The modifier's change bits are filled in only when the caller left bits 1-2 clear: 4 if
        // it changed, 2 if not. With compositionFlags 0x10 an unchanged modifier gives 0x12 and
        // may skip; a changed one gives 0x14 and runs.
        if ((compositionFlags & 6) == 0) {
            flags |= composerImpl.changed(modifier)
                    ? 4
                    : 2;
        }

        if ((flags & 0x13) != 0x12 || !composerImpl.getSkipping()) {

            NativeAdView nativeAdView = (NativeAdView) composerImpl.consume(LocalNativeAdView);
            if (nativeAdView == null) {
                throw new IllegalStateException("NativeAdView null");
            }

            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            composerImpl.startReplaceGroup(1849434622);
            Object nextSlot = composerImpl.rememberedValue();
            Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (nextSlot == emptySlot) {

                n0_2 composeView = new n0_2(context);
                composeView.setId(View.generateViewId());
                composerImpl.updateRememberedValue(composeView);
                nextSlot = composeView;
            }
            n0_2 composeView = (n0_2) nextSlot;
            composerImpl.endReplaceGroup();

            composerImpl.startReplaceGroup(-1746271574);

            boolean changed = composerImpl.changedInstance(nativeAdView) | composerImpl.changedInstance(composeView);
            nextSlot = composerImpl.rememberedValue();

            if (changed || nextSlot == emptySlot) {

                nextSlot = new NativeViewBinder(nativeAdView, composeView, content, 0); // index_0
                composerImpl.updateRememberedValue(nextSlot);
            }
            Callback factory = (Callback) nextSlot;
            composerImpl.endReplaceGroup();

            // Shifting by 3 moves the modifier's bits into the position of AndroidView's second
            // parameter: flags 0x14 gives 0xA0 & 0x70 = 0x20, and 0x12 gives 0x10.
            AndroidViewCalls.AndroidView(factory, modifier, null, composerImpl, (flags << 3) & 0x70, 4);
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {

            // Restarts with the caller's modifier, content and original flags.
            scope.updateScope((kotlin.jvm.functions.Function2) new androidx.compose.foundation.text.contextmenu.internal.CardSurfaceRestartBlock(modifier, content, compositionFlags, 5));
        }
    }

    public static void AdViewContentDefault(q_2 modifier, c_2 content, Composer composer, int compositionFlags) {

        int flags = compositionFlags | 6;

        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1909653851);

        // With bits 1-2 forced to 6, flags & 0x13 equals 0x12 only when compositionFlags has 0x10
        // set and bit 0 clear, so skipping depends on the content bits alone.
        if ((flags & 0x13) != 0x12 || !composerImpl.getSkipping()) {

            NativeAdView nativeAdView = (NativeAdView) composerImpl.consume(LocalNativeAdView);
            if (nativeAdView == null) {
                throw new IllegalStateException("NativeAdView null");
            }

            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            composerImpl.startReplaceGroup(1849434622);
            Object nextSlot = composerImpl.rememberedValue();
            Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (nextSlot == emptySlot) {
                n0_2 composeView = new n0_2(context);
                composeView.setId(View.generateViewId());
                composerImpl.updateRememberedValue(composeView);
                nextSlot = composeView;
            }
            n0_2 composeView = (n0_2) nextSlot;
            composerImpl.endReplaceGroup();

            composerImpl.startReplaceGroup(-1746271574);

            boolean changed = composerImpl.changedInstance(nativeAdView) | composerImpl.changedInstance(composeView);
            nextSlot = composerImpl.rememberedValue();

            if (changed || nextSlot == emptySlot) {

                // Mode 1 is the headline slot. As in AdViewContent, the caller's modifier is
                // replaced by Modifier.Companion.
                nextSlot = new NativeViewBinder(nativeAdView, composeView, content, 1); // index_1
                composerImpl.updateRememberedValue(nextSlot);
            }
            Callback factory = (Callback) nextSlot;
            composerImpl.endReplaceGroup();

            q_2 modifier2 = Modifier.Companion;

            AndroidViewCalls.AndroidView(factory, modifier2, null, composerImpl, 48, 4);
            modifier = modifier2;
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {

            scope.updateScope((kotlin.jvm.functions.Function2) new RecomposeLambda(modifier, content, compositionFlags, 3));
        }
    }

    /**
     * Hosts the icon asset with the caller's modifier.
     */
    public static void AdViewContentWithModifierAlt(q_2 modifier, c_2 content, Composer composer,
            int compositionFlags) {

        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(415422368);

        // Unlike AdViewContentWithModifier, the modifier's change bits are ORed in even when the
        // caller already set them, so the caller's bits can combine with 2 or 4.
        int flags = (composerImpl.changed(modifier) ? 4 : 2) | compositionFlags;
        if ((flags & 0x13) != 0x12 || !composerImpl.getSkipping()) {

            NativeAdView nativeAdView = (NativeAdView) composerImpl.consume(LocalNativeAdView);
            if (nativeAdView == null) {
                throw new IllegalStateException("NativeAdView null");
            }

            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            composerImpl.startReplaceGroup(1849434622);
            Object nextSlot = composerImpl.rememberedValue();
            Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (nextSlot == emptySlot) {
                n0_2 composeView = new n0_2(context);
                composeView.setId(View.generateViewId());
                composerImpl.updateRememberedValue(composeView);
                nextSlot = composeView;
            }
            n0_2 composeView = (n0_2) nextSlot;
            composerImpl.endReplaceGroup();

            composerImpl.startReplaceGroup(-1746271574);

            boolean changed = composerImpl.changedInstance(nativeAdView) | composerImpl.changedInstance(composeView);
            nextSlot = composerImpl.rememberedValue();

            if (changed || nextSlot == emptySlot) {

                nextSlot = new NativeViewBinder(nativeAdView, composeView, content, 2); // index_2
                composerImpl.updateRememberedValue(nextSlot);
            }
            Callback factory = (Callback) nextSlot;
            composerImpl.endReplaceGroup();

            AndroidViewCalls.AndroidView(factory, modifier, null, composerImpl, (flags << 3) & 0x70, 4);
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {

            scope.updateScope((kotlin.jvm.functions.Function2) new RecomposeLambda(modifier, content, compositionFlags, 4));
        }
    }

    /**
     * Hosts a NativeAdView for nativeAd; content goes to the factory lambda and the ad is attached
     * by the update callback.
     */
    public static void NativeAdContent(NativeAd nativeAd, q_2 modifier, c_2 content, Composer composer,
            int compositionFlags) {

        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(931254197);

        // nativeAd's bits (4 changed, 2 same) are always ORed in; the modifier's bits (0x20 or
        // 0x10) only when the caller left 0x30 clear.
        int flags = (composerImpl.changedInstance(nativeAd) ? 4 : 2) | compositionFlags;
        if ((compositionFlags & 0x30) == 0) {
            flags |= composerImpl.changed(modifier)
                    ? 0x20
                    : 0x10;
        }

        // Skipping needs 0x92: both tracked parameters unchanged plus bit 0x80 from
        // compositionFlags for content; for example compositionFlags 0x80 with nothing changed
        // yields 2 | 0x10 | 0x80 = 0x92.
        if ((flags & 0x93) != 0x92 || !composerImpl.getSkipping()) {

            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            composerImpl.startReplaceGroup(1849434622);
            Object nextSlot = composerImpl.rememberedValue();
            Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (nextSlot == emptySlot) {

                // The NativeAdView is created once for this slot with a generated id and reused
                // afterwards, so recomposition keeps the same ad container.
                NativeAdView nativeAdView = new NativeAdView(context);
                nativeAdView.setId(View.generateViewId());
                composerImpl.updateRememberedValue(nativeAdView);
                nextSlot = nativeAdView;
            }
            NativeAdView view = (NativeAdView) nextSlot;
            composerImpl.endReplaceGroup();

            composerImpl.startReplaceGroup(-1633490746);

            boolean changed = composerImpl.changedInstance(view);
            nextSlot = composerImpl.rememberedValue();

            if (changed || nextSlot == emptySlot) {

                // The factory is rebuilt only when the remembered view instance changes.
                nextSlot = new ActionDispatchLambda(15, view, content); // index_15
                composerImpl.updateRememberedValue(nextSlot);

            }
            Callback factory = (Callback) nextSlot;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);

            changed = composerImpl.changedInstance(nativeAd);
            nextSlot = composerImpl.rememberedValue();

            if (changed || nextSlot == emptySlot) {

                // The update callback is rebuilt when a different NativeAd instance arrives, so
                // the new ad is attached through setNativeAd.
                nextSlot = new NativeAdBinder(nativeAd, 0); // index_0
                composerImpl.updateRememberedValue(nextSlot);
            }
            Callback update = (Callback) nextSlot;
            composerImpl.endReplaceGroup();

            // flags & 0x70 keeps the modifier bits at the position AndroidView expects for its
            // second parameter; here an update callback is given and the last argument is 0 rather
            // than 4.
            AndroidViewCalls.AndroidView(factory, modifier, update, composerImpl, flags & 0x70, 0);
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {

            // Restarts with the ad, modifier, content and original flags.
            scope.updateScope((kotlin.jvm.functions.Function2) new androidx.compose.foundation.text.contextmenu.internal.l_2(
                    nativeAd, modifier, content, compositionFlags, 6));
        }
    }
}
