package app.ads2;

import app.actions.ActionDispatchLambda;
import app.defaults.DefaultValueLambda;
import app.functions.Callback;
import app.nativead.compose.RecomposeLambda;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.internal.c_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t0_2;
import androidx.compose.ui.m_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.n0_2;
import androidx.compose.ui.q_2;
import androidx.compose.ui.viewinterop.h_2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Each AdViewContent variant hosts Compose content in one asset slot of the NativeAdView read from
 * LocalNativeAdView. The variants differ only in the slot and in how the modifier is handled.
 */
public abstract class NativeAdComposables {

    public static final W0_2 LocalNativeAdView = new W0_2(new DefaultValueLambda(21));

    public static void AdViewContent(q_2 modifier, c_2 content, l_2 composer, int compositionFlags) {

        // The modifier bits are forced to 6; the caller's modifier is not used, and m_2.a is
        // passed instead.
        int flags = compositionFlags | 6;

        r_2 composerImpl = (r_2) composer;
        composerImpl.X(-1436052841);

        // The body is skipped only when flags & 0x13 equals 0x12 and composerImpl.z() is true. For
        // example, flags 0x12 may skip, while 0x14 always runs.
        if ((flags & 0x13) != 0x12 || !composerImpl.z()) {

            NativeAdView nativeAdView = (NativeAdView) composerImpl.j(LocalNativeAdView);
            // Must run inside a provider of LocalNativeAdView that holds a non-null NativeAdView.
            if (nativeAdView == null) {
                throw new IllegalStateException("NativeAdView null");
            }

            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            composerImpl.W(1849434622);
            Object nextSlot = composerImpl.K();
            Object emptySlot = k_2.a;
            // The host view is created once per call site and remembered, so later passes reuse it
            // with its generated id.
            if (nextSlot == emptySlot) {
                n0_2 composeView = new n0_2(context);
                composeView.setId(View.generateViewId());
                composerImpl.g0(composeView);
                nextSlot = composeView;
            }
            n0_2 composeView = (n0_2) nextSlot;
            composerImpl.p(false);

            composerImpl.W(-1746271574);

            boolean changed = composerImpl.h(nativeAdView) | composerImpl.h(composeView);
            nextSlot = composerImpl.K();

            // The binder is rebuilt only when nativeAdView or composeView changes. A new content
            // alone keeps the earlier binder and its content.
            if (changed || nextSlot == emptySlot) {

                // Mode 3 places this content in the body slot.
                nextSlot = new NativeViewBinder(nativeAdView, composeView, content, 3); // index_3
                composerImpl.g0(nextSlot);
            }
            Callback factory = (Callback) nextSlot;
            composerImpl.p(false);

            q_2 modifier2 = m_2.a;

            // 48 is a fixed flag value because the modifier here is always m_2.a.
            h_2.b(factory, modifier2, null, composerImpl, 48, 4);
            // The restart lambda below therefore also receives m_2.a, not the caller's modifier.
            modifier = modifier2;
        }
        else {
            composerImpl.Q();
        }

        t0_2 scope = composerImpl.r();
        if (scope != null) {
            // Restarts with the original compositionFlags, not the computed flags. No lambda is
            // set when r() returns null.
            scope.d = new RecomposeLambda(modifier, content, compositionFlags, 5);
        }
    }

    public static void AdViewContentWithModifier(q_2 modifier, c_2 content, l_2 composer, int compositionFlags) {

        r_2 composerImpl = (r_2) composer;
        composerImpl.X(294637514);

        int flags = compositionFlags;
        // Modifier bits the caller supplied are kept; otherwise f(modifier) adds 4 or 2.
        if ((compositionFlags & 6) == 0) {
            flags |= composerImpl.f(modifier)
                    ? 4
                    : 2;
        }

        if ((flags & 0x13) != 0x12 || !composerImpl.z()) {

            NativeAdView nativeAdView = (NativeAdView) composerImpl.j(LocalNativeAdView);
            if (nativeAdView == null) {
                throw new IllegalStateException("NativeAdView null");
            }

            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            composerImpl.W(1849434622);
            Object nextSlot = composerImpl.K();
            Object emptySlot = k_2.a;
            if (nextSlot == emptySlot) {

                n0_2 composeView = new n0_2(context);
                composeView.setId(View.generateViewId());
                composerImpl.g0(composeView);
                nextSlot = composeView;
            }
            n0_2 composeView = (n0_2) nextSlot;
            composerImpl.p(false);

            composerImpl.W(-1746271574);

            boolean changed = composerImpl.h(nativeAdView) | composerImpl.h(composeView);
            nextSlot = composerImpl.K();

            if (changed || nextSlot == emptySlot) {

                // Mode 0 places this content in the call-to-action slot.
                nextSlot = new NativeViewBinder(nativeAdView, composeView, content, 0); // index_0
                composerImpl.g0(nextSlot);
            }
            Callback factory = (Callback) nextSlot;
            composerImpl.p(false);

            // Moves the modifier bits into the second-argument position: flags 0x4 gives 0x20, and
            // 0x2 gives 0x10.
            h_2.b(factory, modifier, null, composerImpl, (flags << 3) & 0x70, 4);
        }
        else {
            composerImpl.Q();
        }

        t0_2 scope = composerImpl.r();
        if (scope != null) {

            scope.d = new androidx.compose.foundation.text.contextmenu.internal.h_2(modifier, content, compositionFlags, 5);
        }
    }

    public static void AdViewContentDefault(q_2 modifier, c_2 content, l_2 composer, int compositionFlags) {

        int flags = compositionFlags | 6;

        r_2 composerImpl = (r_2) composer;
        composerImpl.X(-1909653851);

        if ((flags & 0x13) != 0x12 || !composerImpl.z()) {

            NativeAdView nativeAdView = (NativeAdView) composerImpl.j(LocalNativeAdView);
            if (nativeAdView == null) {
                throw new IllegalStateException("NativeAdView null");
            }

            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            composerImpl.W(1849434622);
            Object nextSlot = composerImpl.K();
            Object emptySlot = k_2.a;
            if (nextSlot == emptySlot) {
                n0_2 composeView = new n0_2(context);
                composeView.setId(View.generateViewId());
                composerImpl.g0(composeView);
                nextSlot = composeView;
            }
            n0_2 composeView = (n0_2) nextSlot;
            composerImpl.p(false);

            composerImpl.W(-1746271574);

            boolean changed = composerImpl.h(nativeAdView) | composerImpl.h(composeView);
            nextSlot = composerImpl.K();

            if (changed || nextSlot == emptySlot) {

                // Mode 1 is the headline slot. As in AdViewContent, the caller's modifier is
                // replaced by m_2.a.
                nextSlot = new NativeViewBinder(nativeAdView, composeView, content, 1); // index_1
                composerImpl.g0(nextSlot);
            }
            Callback factory = (Callback) nextSlot;
            composerImpl.p(false);

            q_2 modifier2 = m_2.a;

            h_2.b(factory, modifier2, null, composerImpl, 48, 4);
            modifier = modifier2;
        }
        else {
            composerImpl.Q();
        }

        t0_2 scope = composerImpl.r();
        if (scope != null) {

            scope.d = new RecomposeLambda(modifier, content, compositionFlags, 3);
        }
    }

    public static void AdViewContentWithModifierAlt(q_2 modifier, c_2 content, l_2 composer,
            int compositionFlags) {

        r_2 composerImpl = (r_2) composer;
        composerImpl.X(415422368);

        // The computed bits are always ORed in, even when the caller set them: caller 0x4 plus a
        // computed 2 gives 0x6.
        int flags = (composerImpl.f(modifier) ? 4 : 2) | compositionFlags;
        if ((flags & 0x13) != 0x12 || !composerImpl.z()) {

            NativeAdView nativeAdView = (NativeAdView) composerImpl.j(LocalNativeAdView);
            if (nativeAdView == null) {
                throw new IllegalStateException("NativeAdView null");
            }

            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            composerImpl.W(1849434622);
            Object nextSlot = composerImpl.K();
            Object emptySlot = k_2.a;
            if (nextSlot == emptySlot) {
                n0_2 composeView = new n0_2(context);
                composeView.setId(View.generateViewId());
                composerImpl.g0(composeView);
                nextSlot = composeView;
            }
            n0_2 composeView = (n0_2) nextSlot;
            composerImpl.p(false);

            composerImpl.W(-1746271574);

            boolean changed = composerImpl.h(nativeAdView) | composerImpl.h(composeView);
            nextSlot = composerImpl.K();

            if (changed || nextSlot == emptySlot) {

                // Mode 2 places this content in the icon slot.
                nextSlot = new NativeViewBinder(nativeAdView, composeView, content, 2); // index_2
                composerImpl.g0(nextSlot);
            }
            Callback factory = (Callback) nextSlot;
            composerImpl.p(false);

            h_2.b(factory, modifier, null, composerImpl, (flags << 3) & 0x70, 4);
        }
        else {
            composerImpl.Q();
        }

        t0_2 scope = composerImpl.r();
        if (scope != null) {

            scope.d = new RecomposeLambda(modifier, content, compositionFlags, 4);
        }
    }

    /**
     * Creates and remembers the NativeAdView itself. factory builds it with the content, and
     * update binds nativeAd to it.
     */
    public static void NativeAdContent(NativeAd nativeAd, q_2 modifier, c_2 content, l_2 composer,
            int compositionFlags) {

        r_2 composerImpl = (r_2) composer;
        composerImpl.X(931254197);

        // nativeAd takes bits 2 or 4 and the modifier bits 0x10 or 0x20. The 0x93 mask also tests
        // 0x80, which comes only from compositionFlags.
        int flags = (composerImpl.h(nativeAd) ? 4 : 2) | compositionFlags;
        if ((compositionFlags & 0x30) == 0) {
            flags |= composerImpl.f(modifier)
                    ? 0x20
                    : 0x10;
        }

        if ((flags & 0x93) != 0x92 || !composerImpl.z()) {

            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            composerImpl.W(1849434622);
            Object nextSlot = composerImpl.K();
            Object emptySlot = k_2.a;
            if (nextSlot == emptySlot) {

                NativeAdView nativeAdView = new NativeAdView(context);
                nativeAdView.setId(View.generateViewId());
                composerImpl.g0(nativeAdView);
                nextSlot = nativeAdView;
            }
            NativeAdView view = (NativeAdView) nextSlot;
            composerImpl.p(false);

            composerImpl.W(-1633490746);

            // The factory depends only on the view; nativeAd changes go through the separate
            // update callback.
            boolean changed = composerImpl.h(view);
            nextSlot = composerImpl.K();

            if (changed || nextSlot == emptySlot) {

                nextSlot = new ActionDispatchLambda(15, view, content); // index_15
                composerImpl.g0(nextSlot);

            }
            Callback factory = (Callback) nextSlot;
            composerImpl.p(false);
            composerImpl.W(5004770);

            // A changed nativeAd gets a new NativeAdBinder holding it.
            changed = composerImpl.h(nativeAd);
            nextSlot = composerImpl.K();

            if (changed || nextSlot == emptySlot) {

                nextSlot = new NativeAdBinder(nativeAd, 0); // index_0
                composerImpl.g0(nextSlot);
            }
            Callback update = (Callback) nextSlot;
            composerImpl.p(false);

            // Only the modifier bits pass through (flags & 0x70), and the last argument is 0 here,
            // not 4 as in the other variants.
            h_2.b(factory, modifier, update, composerImpl, flags & 0x70, 0);
        }
        else {
            composerImpl.Q();
        }

        t0_2 scope = composerImpl.r();
        if (scope != null) {

            scope.d = new androidx.compose.foundation.text.contextmenu.internal.l_2(
                    nativeAd, modifier, content, compositionFlags, 6);
        }
    }
}
