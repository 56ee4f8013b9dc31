/*
 * Registers one ComposeView as a chosen asset view of a NativeAdView and gives it Compose content,
 * acting as a view factory callback. The mode picks the asset: 0 call-to-action, 1 headline, 2
 * icon, any other value body.
 */
package app.ads2;

import functions.Callback;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeViewBinder implements Callback {

    public final int mode;

    public final NativeAdView nativeAdView;
    public final ComposeView composeView;
    /**
     * Passed unchanged to ComposeView.setContent in every mode.
     */
    public final kotlin.jvm.functions.Function2 content;

    public NativeViewBinder(NativeAdView nativeAdView, ComposeView composeView, kotlin.jvm.functions.Function2 content,
            int mode) {

        this.mode = mode;

        this.nativeAdView = nativeAdView;
        this.composeView = composeView;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = mode;
        Context context = (Context) obj;
        NativeAdView nativeAdView = this.nativeAdView;
        ComposeView composeView = this.composeView;
        switch (i) {
            case 0:
                // Each branch registers the view before setting its content and returns the same
                // stored ComposeView, so repeated calls hand back one view rather than making new
                // ones.
                nativeAdView.setCallToActionView(composeView);
                composeView.setContent(this.content);
                return composeView;
            case 1:
                nativeAdView.setHeadlineView(composeView);
                composeView.setContent(this.content);
                return composeView;
            case 2:
                nativeAdView.setIconView(composeView);
                composeView.setContent(this.content);
                return composeView;
            default:
                nativeAdView.setBodyView(composeView);
                composeView.setContent(this.content);
                return composeView;
        }
    }
}
