/*
 * Frame layout that inflates the privacy-policy banner layout into itself and wires its link view
 * to a PrivacyPolicyLinkClickListener built from the context. Every constructor leads to the
 * three-argument one, which also sets match-parent width and wrap-content height. findViewCache
 * memoises findViewById results by id for _$_findCachedViewById, and _$_clearFindViewByIdCache
 * empties it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.privacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import shared.ui.feed.privacy.banner.view.listeners.PrivacyPolicyLinkClickListener;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Banner showing a link to the privacy policy.
 */
public final class FeedPrivacyPolicyBanner extends FrameLayout {

    public HashMap findViewCache;

    public FeedPrivacyPolicyBanner(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public FeedPrivacyPolicyBanner(Context context, AttributeSet set) {
        // Mask 4 keeps the given attrs and sets only defStyleAttr to 0.
        this(context, set, 0, 4, null);
    }

    public FeedPrivacyPolicyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        // Inflating with this banner as root attaches the layout's views to it, so findViewById on
        // the result finds the link inside the banner.
        LayoutInflater.from(context)
                .inflate(R.layout.bz_view_privacy_policy_banner, this)
                .findViewById(R.id.privacyPolicyLink)
                .setOnClickListener(new PrivacyPolicyLinkClickListener(context));
    }

    // Bits of mask mark which of attrs and defStyleAttr take their default values.
    public FeedPrivacyPolicyBanner(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        // A cached null counts as a miss and is looked up again.
        View view = (View) findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }
}
