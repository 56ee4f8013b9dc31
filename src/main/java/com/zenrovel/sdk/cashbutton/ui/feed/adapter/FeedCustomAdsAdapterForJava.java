/*
 * Adapter that shows native ads as feed rows: it inflates one custom layout for each row and
 * passes each ad to BuzzFeedHelper for binding.
 */
package com.zenrovel.sdk.cashbutton.ui.feed.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.common.BuzzFeedHelper;
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

/*
 * 커스텀 타입의 네이티브 광고를 표현하는 어댑터
 * 이 어댑터를 통해 커스텀 타입의 광고를 표현할 수 있다.
 */

public class FeedCustomAdsAdapterForJava extends AdsAdapter<AdsAdapter.NativeAdViewHolder> {

    /**
     * The cast to NativeAdView holds because onCreateViewHolder always creates the item view as a
     * NativeAdView.
     */
    @Override
    public void onBindViewHolder(AdsAdapter.NativeAdViewHolder holder, NativeAd nativeAd) {
        /*
         * 광고 표현 뷰에서 사용할 View를 바인딩
         */
        BuzzFeedHelper.INSTANCE.viewBind(holder.itemView.getContext(), (NativeAdView) holder.itemView, nativeAd, null);
    }

    /**
     * viewType is ignored, so every row uses the same layout, whose root must be a NativeAdView or
     * the cast throws; attachToRoot false leaves attaching the view to the list, while parent
     * still supplies its layout params.
     */
    @Override
    public AdsAdapter.NativeAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /*
         * ViewHolder 생성
         */
        NativeAdView customView = (NativeAdView) ((LayoutInflater) parent.getContext()
                .getSystemService("layout_inflater"))
                .inflate(R.layout.list_row_ad_native_layout, parent, false);

        return new AdsAdapter.NativeAdViewHolder(customView);
    }
}
