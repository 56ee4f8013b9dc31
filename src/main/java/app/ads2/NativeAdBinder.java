/*
 * Binds a NativeAd to a NativeAdView through one callback. Mode 0 only attaches the ad to the
 * NativeAdView passed in; any other mode treats the argument as a layout root, copies the ad's
 * icon and texts into views found by id, registers them as asset views and then attaches the ad.
 */
package app.ads2;

import functions.Callback;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.syrorel.shakeit.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.Unit;

public final class NativeAdBinder implements Callback {

    public final int mode;
    public final NativeAd nativeAd;

    public NativeAdBinder(NativeAd nativeAd, int mode) {

        this.mode = mode;
        this.nativeAd = nativeAd;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (mode) {

            case 0:
                NativeAdView nativeAdView = (NativeAdView) obj;
                NativeAd nativeAd = this.nativeAd;
                nativeAdView.setNativeAd(nativeAd);
                return Unit.INSTANCE;
            default:
                return bindViews((View) obj, this.nativeAd);
        }
    }

    private static Unit bindViews(View view, NativeAd nativeAd) {

        // All five ids must exist under view, because each result is used directly.
        NativeAdView nativeAdView = view.findViewById(R.id.nativeAdView);
        ImageView iconImage = view.findViewById(R.id.iconImage);
        TextView headlineText = view.findViewById(R.id.headlineText);
        TextView bodyText = view.findViewById(R.id.bodyText);
        TextView actionButton = view.findViewById(R.id.actionButton);

        NativeAd.Image iconInfo = nativeAd.getIcon();

        Drawable iconDrawable = null;
        if (iconInfo != null) {
            iconDrawable = iconInfo.getDrawable();
        }
        // The icon is hidden when the ad has no icon or the icon has no drawable, so an empty
        // image takes no space.
        if (iconDrawable == null) {
            iconImage.setVisibility(View.GONE);
        }
        else {
            iconImage.setVisibility(View.VISIBLE);
            iconImage.setImageDrawable(iconDrawable);
        }

        String headline = nativeAd.getHeadline();
        // Missing texts become empty strings, which also clears any text an earlier ad left in the
        // same view.
        headlineText.setText((headline != null) ? headline : "");

        String body = nativeAd.getBody();
        bodyText.setText((body != null) ? body : "");

        String cta = nativeAd.getCallToAction();
        actionButton.setText((cta != null) ? cta : "");

        nativeAdView.setIconView(iconImage);
        nativeAdView.setHeadlineView(headlineText);
        nativeAdView.setBodyView(bodyText);
        nativeAdView.setCallToActionView(actionButton);

        // The ad is attached only after all four asset views are registered, so the view already
        // knows them when it receives the ad.
        nativeAdView.setNativeAd(nativeAd);

        return Unit.INSTANCE;
    }
}
