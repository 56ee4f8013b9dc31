/*
 * Supplies a square native ad view built from the packaged grid layout, which has no icon, body
 * text or star rating. When a parent is given, the builder registers the asset views and sizes the
 * cell to half the parent's smaller measured side, but no less than MIN_CELL_SIZE_IN_DP. At
 * measure time the view forces itself square using the larger requested side. It then measures its
 * children with that exact size, including any video view inside the media container.
 */
package com.privito.sdk.nativead;

import android.content.Context;
import androidx.annotation.Keep;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privito.sdk.R;
import com.privito.sdk.logger.Logger;
import com.privito.sdk.vast.widget.NativeVastView;

/**
 * {@link GridNativeAdView} is a square native ad view with the grid layout.
 *
 */
@Keep
public class GridNativeAdView extends NativeAdView {

	public static final Builder BUILDER = new Builder() {

        @Override
        public NativeAdView createAdView(final Context context,
                                         final ViewGroup parent) {
            return createGridView(context, parent);
        }

		public GridNativeAdView createGridView(final Context context, final ViewGroup parent) {
			final GridNativeAdView adView = (GridNativeAdView) LayoutInflater.from(context)
                    .inflate(R.layout.amp_core_native_ad_grid, parent, false);
            adView.setMediaContainerView(R.id.native_ad_media_container);
            adView.setTitleView(R.id.native_ad_title);
            adView.setCallToActionView(R.id.native_ad_call_to_action);
            adView.setAdChoiceContainerView(R.id.native_ad_choices_container);
            adView.setAdChoiceIconView(R.id.native_ad_choices_icon);
            adView.setAdAttributionView(R.id.native_ad_attribution);
			final ImageView adImage = (ImageView) adView.findViewById(R.id.native_ad_image);
			// Bounds are not adjusted, so the image view keeps the size set by the cell instead of
			// following the picture's aspect ratio.
			adImage.setAdjustViewBounds(false);
			adView.setCoverImageView(adImage);

			if (parent != null) {
				final float density = parent.getResources().getDisplayMetrics().density;
				// Example: a parent measured 500 x 800 at density 2.0 gives min(500, 800) / 2 =
				// 250 px. That is below the minimum of 160 * 2.0 = 320 px, so the cell becomes 320
				// x 320. An unmeasured parent reports 0 and also gets the minimum.
				int size = Math.min(parent.getMeasuredWidth(), parent.getMeasuredHeight()) / 2;
				final int minSize = (int) (MIN_CELL_SIZE_IN_DP * density);

				if (size < minSize) {
					Logger.warn("Your grid cell is too small for this template. Size will be set to minimal appropriate.");
					size = minSize;
				}

				final ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
				adView.setLayoutParams(lp);
			}
			return adView;
		}
    };
	public static final int MIN_CELL_SIZE_IN_DP = 160;

	public GridNativeAdView(final Context context) {
		super(context);
	}

	public GridNativeAdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public GridNativeAdView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final int requestedWidth = MeasureSpec.getSize(widthMeasureSpec);
		final int requestedHeight = MeasureSpec.getSize(heightMeasureSpec);
		// The larger side wins, e.g. a 300 x 200 request gives a 300 x 300 view. The layout params
		// are overwritten too, so later layout passes see the square size.
		int size = requestedWidth > requestedHeight ? requestedWidth : requestedHeight;

		if (size > 0) {
			getLayoutParams().height = size;
			getLayoutParams().width = size;
			setMeasuredDimension(size, size);
			size = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
			measureChildrenWithSpec(size);
			super.onMeasure(size, size);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Each direct child gets the same exact square spec. The video view sits nested inside the
	 * media container, so it is found by id and measured with that spec as well.
	 */
	private void measureChildrenWithSpec(final int spec) {
		for (int i = 0; i < getChildCount(); i++) {
			final View child = getChildAt(i);
			child.measure(spec, spec);
		}

		final ViewGroup mediaViewContainer = getMediaContainerView();
		if (mediaViewContainer != null) {
			final NativeVastView videoView = (NativeVastView) mediaViewContainer.findViewById(R.id.amp_vast_native_view);
			if (videoView != null) {
				videoView.measure(spec, spec);
			}
		}
	}
}
