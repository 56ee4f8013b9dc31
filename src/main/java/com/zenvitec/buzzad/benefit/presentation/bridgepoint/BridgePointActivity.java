/*
 * Shows a bridge-point screen whose title, description and icons can be overridden by a
 * BridgePointConfig passed as a serializable intent extra. onCreate applies that config first. It
 * then asks the SDK's PointManager for the point app config, and finishes the activity if either
 * the manager or the request is missing. Static helpers take the activity as an argument: they
 * wire the background tap, read the balance to decide how many points BridgePointLayout marks
 * active, and resolve the description with a string-resource fallback. Views are looked up through
 * a per-instance cache keyed by view id.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.StateSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.core.point.BuzzAdPointConfig;
import com.zenvitec.buzzad.benefit.core.point.PointManager;

import java.util.HashMap;

import io.reactivex.Single;

public final class BridgePointActivity extends Activity {

    public static final String EXTRA_CONFIG = "com.zenvitec.buzzad.benefit.presentation.bridgepoint.EXTRA_CONFIG";
    public static final String TAG = "BridgePointActivity";

    public PointManager pointManager;
    public BuzzAdPointConfig pointConfig;

    /**
     * The config work is queued on the UI thread, while the background click listener is attached
     * right away on the calling thread.
     */
    public static final void applyAppConfig(BridgePointActivity activity) {
        activity.runOnUiThread(new ApplyAppConfigRunnable(activity));
        ((FrameLayout) activity._$_findCachedViewById(R.id.bridgePointBackground)).setOnClickListener(new BackgroundClickListener(activity));
    }

    /**
     * If the point manager is missing or returns no balance request, the method falls back to
     * marking zero points active.
     */
    public static final void checkBridgePointStatus(BridgePointActivity activity) {
        PointManager pointManager = activity.pointManager;
        if (pointManager != null) {
            Single balance = pointManager.getBalance();
            if (balance != null) {
                balance.subscribe(new BalanceSuccessConsumer<>(activity), new BalanceFailureConsumer<>(activity));
                return;
            }
        }
        // without a balance no point is marked active
        ((BridgePointLayout) activity._$_findCachedViewById(R.id.bridgePointLayout)).markPointsActive(0);
    }

    /**
     * A description from the intent config takes precedence, and the bundled default string is
     * used only when there is no config or it has no description.
     */
    public static final String getDescriptionString(BridgePointActivity activity) {
        BridgePointConfig config = activity.getConfigFromIntent();
        if (config != null) {
            String description = config.getDescription();
            if (description != null) {
                return description;
            }
        }
        return activity.getString(R.string.bz_bridge_point_main_description);
    }

    public static final BuzzAdPointConfig getPointConfig(BridgePointActivity activity) {
        return activity.pointConfig;
    }

    /**
     * The two-argument getDrawable that takes a theme is used only from Lollipop on. Older API
     * levels use the single-argument call.
     */
    public final Drawable getDrawableCompat(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getResources().getDrawable(id, null);
        }
        return getResources().getDrawable(id);
    }

    /**
     * Returns null when the intent has no extras or has no config stored under EXTRA_CONFIG.
     */
    public final BridgePointConfig getConfigFromIntent() {
        Bundle extras = getIntent().getExtras();
        return (BridgePointConfig) (extras != null ? extras.getSerializable(EXTRA_CONFIG) : null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge_point);
        ((TextView) _$_findCachedViewById(R.id.bridgePointCloseButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });
        // Each config value is applied only when it is non-null, so the values from the layout
        // stay in place for anything the config leaves unset.
        BridgePointConfig config = getConfigFromIntent();
        if (config != null) {
            String title = config.getTitle();
            if (title != null) {
                ((TextView) _$_findCachedViewById(R.id.bridgePointTitle)).setText(title);
            }
            String desc = config.getDescription();
            if (desc != null) {
                ((TextView) _$_findCachedViewById(R.id.bridgePointDescription)).setText(desc);
            }
            Integer topImageResource = config.getTopImage();
            if (topImageResource != null) {
                int it = topImageResource.intValue();
                ((ImageView) _$_findCachedViewById(R.id.bridgePointTopImage)).setImageResource(it);
            }
            // A StateListDrawable uses the first entry whose state set matches. The activated icon
            // is therefore checked first and the wildcard default last. Each entry falls back to a
            // bundled drawable when the config leaves that icon unset.
            StateListDrawable drawable = new StateListDrawable();
            int[] iArr = {android.R.attr.state_activated};
            Integer appCurrencyIcon = config.getAppCurrencyIcon();
            drawable.addState(iArr, getDrawableCompat(appCurrencyIcon != null ? appCurrencyIcon.intValue() : R.drawable.bz_ic_reward));
            int[] iArr2 = {16842913};
            Integer highlightedRewardIcon = config.getHighlightedRewardIcon();
            drawable.addState(iArr2, getDrawableCompat(highlightedRewardIcon != null ? highlightedRewardIcon.intValue() : R.drawable.bzv_ic_gift_blue));
            // The wildcard matches every state, so it must stay last or it would hide the entries
            // above it.
            int[] iArr3 = StateSet.WILD_CARD;
            Integer rewardIcon = config.getRewardIcon();
            drawable.addState(iArr3, getDrawableCompat(rewardIcon != null ? rewardIcon.intValue() : R.drawable.bzv_ic_gift_gray));
            ((BridgePointLayout) _$_findCachedViewById(R.id.bridgePointLayout)).applyCustomRewardIcon(drawable);
        }
        // The point manager is stored in a field so that checkBridgePointStatus can read the
        // balance later.
        PointManager pointManager2 = BuzzAdBenefit.getInstance().getCore().getAuthManager().getPointManager();
        this.pointManager = pointManager2;
        if (pointManager2 != null) {
            Single<BuzzAdPointConfig> appConfig = pointManager2.getAppConfig();
            if (appConfig != null) {
                // On success, the subscription returns before finish is reached. Closing the
                // screen after that point is left to the consumers.
                appConfig.subscribe(new AppConfigSuccessConsumer<>(this), new AppConfigFailureConsumer<>(this));
                return;
            }
        }
        // Reached when there is no point manager or no app-config request, so the screen closes
        // without showing any points.
        finish();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * This field is created lazily on first lookup and maps boxed view ids to views.
     */
    public HashMap _$_cachedViewById;

    /**
     * Caches the result of findViewById per id. A null result is stored too, but because get then
     * returns null, such ids are looked up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_cachedViewById == null) {
            this._$_cachedViewById = new HashMap();
        }
        View view = (View) this._$_cachedViewById.get(i);
        if (view != null) {
            return view;
        }
        View view2 = findViewById(i);
        this._$_cachedViewById.put(i, view2);
        return view2;
    }

    /**
     * Clearing the cache forces later lookups to call findViewById again, which is needed if the
     * content view is replaced.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_cachedViewById;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
