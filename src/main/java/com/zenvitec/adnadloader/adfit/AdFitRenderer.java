/*
 * Draws a loaded AdFit native ad into the host's views. The render method registers an optional
 * click listener, then calls buildLayout. buildLayout wraps the container and media views in AdFit
 * view types by moving their children into them, attaches the optional fields, and hands the
 * resulting layout to the ad binder. The destroy method unbinds it. The container, title, media
 * and logo icon views are used unconditionally, and the other views are optional.
 */
package com.zenvitec.adnadloader.adfit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenvitec.adnadloader.AdnViewBinder;
import com.zenvitec.adnadloader.R;
import com.zenvitec.adnadloader.SdkAdClickListener;
import com.zenvitec.adnadloader.SdkRenderer;
import com.kakao.adfit.ads.na.AdFitMediaView;
import com.kakao.adfit.ads.na.AdFitNativeAdBinder;
import com.kakao.adfit.ads.na.AdFitNativeAdLayout;
import com.kakao.adfit.ads.na.AdFitNativeAdView;

import java.util.ArrayList;

public final class AdFitRenderer implements SdkRenderer {
    public final AdFitNativeAdBinder adBinder;

    public final AdFitMediaView createMediaView(FrameLayout mediaViewContainer) {
        // The new media view takes over the container's children and sits inside the container as
        // its only child.
        AdFitMediaView mediaView = new AdFitMediaView(mediaViewContainer.getContext(),
                null, 0, 6, null);
        reparentChildren(mediaViewContainer, (FrameLayout) mediaView);
        return mediaView;
    }

    public final AdFitNativeAdLayout buildLayout(AdnViewBinder data) {
        // Title and media are set without null checks, unlike the optional fields below.
        AdFitNativeAdLayout.Builder layout = (new AdFitNativeAdLayout.Builder(this.createNativeAdView(data.getContainerView())))
                .setTitleView(data.getTitleTextView())
                        .setMediaView(this.createMediaView(data.getMediaView()));
        if (data.getBodyTextView() != null) {
            layout.setBodyView(data.getBodyTextView());
        }

        if (data.getProfileIconView() != null) {
            layout.setProfileIconView(data.getProfileIconView());
        }

        if (data.getProfileNameTextView() != null) {
            layout.setProfileNameView(data.getProfileNameTextView());
        }

        if (data.getCtaView() != null) {
            (data.getCtaView()).setOnClickListener(new CtaClickListener(data));
        }

        ImageView logoIconView = data.getLogoIconView();
        // A missing logo view aborts rendering with a RuntimeException, so the layout is never
        // built or bound.
        if (logoIconView == null) {
            throw new RuntimeException("adTextIconView required for AdFit Native Ad");
        } else {
            logoIconView.setImageResource(R.drawable.bz_ic_sdk_ad);
            return layout.build();
        }
    }

    // Moves all children of parent into target and puts target in their place
    public final void reparentChildren(FrameLayout parent, FrameLayout target) {
        // The target takes a copy of the parent's width and height rules, since it becomes the
        // parent's single child holding the same content.
        target.setLayoutParams(new FrameLayout.LayoutParams(parent.getLayoutParams()));
        // Children are snapshotted first because removing them shifts the indices. For example, a
        // parent with three children ends with only the target, and the target holds those three
        // children in their original order.
        ArrayList<View> children = new ArrayList<>();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            children.add(parent.getChildAt(i));
        }

        parent.removeAllViews();

        for (View view : children) {
            target.addView(view);
        }

        parent.addView((View)target);
    }

    public final AdFitNativeAdView createNativeAdView(FrameLayout container) {
        AdFitNativeAdView nativeAdView = new AdFitNativeAdView(container.getContext(),
                null, 0, 6, null);
        reparentChildren(container, nativeAdView);
        return nativeAdView;
    }

    @Override
    public void render(AdnViewBinder data) {
        if (data.getSdkAdClickListener() != null) {
            // The listener is set only when the view binder carries one; otherwise any listener
            // registered on the ad binder earlier stays in place.
            this.setSdkAdClickListener((SdkAdClickListener)data.getSdkAdClickListener());
        }

        AdFitNativeAdLayout layout = this.buildLayout(data);
        this.adBinder.bind(layout);
    }

    public final void setSdkAdClickListener(SdkAdClickListener listener) {
        // Adapts the host's listener to AdFit's click callback, forwarding the clicked view.
        this.adBinder.setOnAdClickListener(new AdFitNativeAdBinder.OnAdClickListener() {
            public void onAdClicked(View view) {
                listener.onAdClicked(view);
            }
        });
    }

    @Override
    public void destroy() {
        // Releases the binding that render made through adBinder.bind.
        this.adBinder.unbind();
    }

    public AdFitRenderer(AdFitNativeAdBinder adBinder) {
        this.adBinder = adBinder;
    }
}
