/*
 * Draw callback that paints the node's content and then lays vertical gradients over the top and
 * bottom edges, each shown only while the given ScrollableState says it can scroll that way. The
 * stored width goes with the scope through H_2.b0, and the result, fadePx, sets how tall each
 * gradient is.
 */
package com.torrovan.core.ui;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.n_2;
import androidx.compose.ui.node.H_2;
import brushes.Brushes;
import functions.Callback;
import kotlin.Unit;
import lists.Lists;

public final class SliderEdgeFadeDrawer implements Callback {
    public final float fadeWidth;
    public final ScrollableState scrollState;

    public SliderEdgeFadeDrawer(float fadeWidth, ScrollableState scrollState) {
        this.fadeWidth = fadeWidth;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        ContentDrawScope drawScope = (ContentDrawScope) scopeArg;
        ContentDrawScope node = drawScope;
        ContentDrawScope drawParams = node;
        // The content is drawn before the gradients so that they paint over it instead of being
        // hidden beneath it.
        node.drawContent();
        float fadePx = H_2.b0(node, this.fadeWidth);
        // A gradient is drawn over each edge that the scroll state reports, once it is at least one pixel tall.
        if (this.scrollState.getCanScrollBackward() && fadePx >= 1.0f) {
            n_2.q(drawScope, Brushes.verticalGradient(Lists.of(new u_2[]{new u_2(u_2.f), new u_2(u_2.b)}), 0.0f, fadePx), 0L, 0L, 0.0f, null, 62);
        }
        if (this.scrollState.getCanScrollForward() && fadePx >= 1.0f) {
            // The bottom gradient ends at the float held in the low 32 bits of the long from H_2.C
            // and starts fadePx above it. For example, with 400 there and fadePx 24 it spans 376
            // to 400.
            n_2.q(drawScope, Brushes.verticalGradient(Lists.of(new u_2[]{new u_2(u_2.c), new u_2(u_2.f)}), Float.intBitsToFloat((int) (H_2.C(drawParams) & 4294967295L)) - fadePx, Float.intBitsToFloat((int) (H_2.C(drawParams) & 4294967295L))), 0L, 0L, 0.0f, null, 62);
        }
        return Unit.INSTANCE;
    }
}
