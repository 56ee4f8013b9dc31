/*
 * Banner container that inflates a layout holding an ad frame and a back-fill image, reads its
 * placement from XML attributes, and hands ad loading to a LinearADCoordinator created with this
 * view as its callback. The success callback swaps the delivered banner view into the frame, and
 * the failure callback shows the back-fill image instead. The public lifecycle methods only
 * forward to the coordinator.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.linear.ILinearADCoordinatorCallback;
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.linear.LinearADCoordinator;
import com.zenrovel.sdk.cashbutton.core.extension.ViewExtensionKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class LinearBannerView extends FrameLayout implements ILinearADCoordinatorCallback {

    public static final String NAME = "LinearBannerView";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Created once in the constructor with this view passed as its ILinearADCoordinatorCallback,
     * which is how oSuccess and onFailure below get called; every public method goes through it.
     */
    public final LinearADCoordinator linearADCoordinator;

    // default-argument constructor: bit 2 of the mask means attrs was omitted
    public LinearBannerView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public LinearBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.component_banner_linear_layout, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearBannerView);
        LinearADCoordinator.PlacementType placementType;
        // The lbv_placement attribute defaults to 0. A value of 1 selects TICKET, while 0 or any
        // other value falls through the default label to INAPP.
        int placement = typedArray.getInt(R.styleable.LinearBannerView_lbv_placement, 0);
        switch (placement) {
            default:
            case 0:
                placementType = LinearADCoordinator.PlacementType.INAPP;
                break;
            case 1:
                placementType = LinearADCoordinator.PlacementType.TICKET;
                break;
        }
        this.linearADCoordinator = new LinearADCoordinator(context, placementType, this);
        // Recycled only after the placement has been read, since the typed array can't be used
        // once it is recycled.
        typedArray.recycle();
        // The first ad request is posted to the view's message queue rather than run here, so it
        // starts only after construction has finished and the coordinator field is assigned.
        this.post(new Runnable() {
            @Override
            public void run() {
                linearADCoordinator.requestAD();
            }
        });
    }

    /**
     * Issues another request through the same coordinator, in addition to the one the constructor
     * posted.
     */
    public final void load() {
        this.linearADCoordinator.requestAD();
    }

    public final boolean isLoaded() {
        return this.linearADCoordinator.isLoaded();
    }

    public final void onResume() {
        this.linearADCoordinator.onResume();
    }

    public final void onPause() {
        this.linearADCoordinator.onPause();
    }

    public final void stopAd() {
        this.linearADCoordinator.stopAd();
    }

    /**
     * Clearing the frame first leaves the newest banner as its only child; the frame is then shown
     * and the back-fill image hidden.
     */
    @Override
    public void oSuccess(View bannerItem) {
        ((FrameLayout) this.findViewById(R.id.avt_cp_cbll_linear_banner_frame)).removeAllViews();
        (((FrameLayout) this.findViewById(R.id.avt_cp_cbll_linear_banner_frame))).addView(bannerItem);
        ViewExtensionKt.toVisible((FrameLayout) this.findViewById(R.id.avt_cp_cbll_linear_banner_frame), true);
        ViewExtensionKt.toVisible((ImageView) this.findViewById(R.id.avt_cp_cbll_linear_banner_back_fill), false);
    }

    @Override
    public void onFailure() {
        // Failure does the reverse and hides the frame without removing its children, so an
        // earlier banner stays inside the hidden frame.
        ViewExtensionKt.toVisible((FrameLayout) this.findViewById(R.id.avt_cp_cbll_linear_banner_frame), false);
        ViewExtensionKt.toVisible((ImageView) this.findViewById(R.id.avt_cp_cbll_linear_banner_back_fill), true);
    }
}
