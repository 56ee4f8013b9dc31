/*
 * A bar of three tappable areas whose ids are close, hide_for_today and cta. The constructor
 * inflates layout_snooze_bar into itself, looks up the text and container views once, and binds
 * each container to a ClickListener carrying one of the three actions passed in. applyStyles
 * applies translucent white text and horizontal padding. The color setters ignore 0, so that value
 * leaves the current color in place. The visibility setters recompute the divider, which shows
 * only when hide_for_today is the sole visible area.
 */
package ad.banner;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.ClickListener;
import io.adrop.ads.PopupDismissHandler;
import io.adrop.ads.PopupFinishAction;
import io.adrop.ads.PopupImpressionAction;
import io.adrop.ads.R;
import io.adrop.ads.popupAd.AdropPopupAdActivity;

public final class PopupAdLayout extends LinearLayout {

    public final TextView closeText;
    public final FrameLayout closeContainer;
    public final TextView hideForTodayText;
    public final FrameLayout hideForTodayContainer;
    public final TextView ctaText;
    public final FrameLayout ctaContainer;
    public final View divider;

    public PopupAdLayout(AdropPopupAdActivity adropPopupAdActivity, PopupFinishAction popupFinishAction, PopupDismissHandler popupDismissHandler, PopupImpressionAction popupImpressionAction) {
        super(adropPopupAdActivity);
        // Inflating with attachToRoot false and then calling addView makes the inflated root this
        // layout's only child, with layout params built for this view.
        addView(LayoutInflater.from(adropPopupAdActivity).inflate(R.layout.layout_snooze_bar, (ViewGroup) this, false));
        this.closeText = (TextView) findViewById(R.id.close_text);
        this.hideForTodayText = (TextView) findViewById(R.id.hide_for_today_text);
        this.ctaText = (TextView) findViewById(R.id.cta_text);
        this.closeContainer = (FrameLayout) findViewById(R.id.close_container);
        this.hideForTodayContainer = (FrameLayout) findViewById(R.id.hide_for_today_container);
        this.ctaContainer = (FrameLayout) findViewById(R.id.cta_container);
        this.divider = findViewById(R.id.divider);
        // Each container is bound to one of the three actions handed to the constructor.
        this.closeContainer.setOnClickListener(new ClickListener(popupFinishAction, 10));
        this.hideForTodayContainer.setOnClickListener(new ClickListener(popupDismissHandler, 11));
        this.ctaContainer.setOnClickListener(new ClickListener(popupImpressionAction, 12));
    }

    public final void applyStyles() {
        float density = (getContext().getResources().getDisplayMetrics()).density;
        // The padding is 16 divided by density and truncated: density 2.0 gives 8 px, and density
        // 3.0 gives 5 px from 5.33.
        int padding = (int) (16.0f / density);
        ((LinearLayout) findViewById(R.id.snooze_layout)).setBackgroundColor(0);
        // clamp keeps the alpha within 0..255; 229 gives white at about 90% opacity, and the 178
        // below gives about 70%.
        setCloseTextColor(Color.argb(AdUtils.clamp(229, 0, 255), 255, 255, 255));
        this.closeText.setPadding(padding, 0, padding, 0);
        int alpha = AdUtils.clamp(178, 0, 255);
        setHideForTodayTextColor(Color.argb(alpha, 255, 255, 255));
        this.hideForTodayText.setPadding(padding, 0, padding, 0);
        setCTATextColor(Color.argb(alpha, 255, 255, 255));
        this.ctaText.setPadding(padding, 0, padding, 0);
    }

    public final void setCTAText(String str) {
        this.ctaText.setText(str);
    }

    public final void setCTATextColor(int color) {
        // A value of 0 is transparent black and is treated as no color, leaving the current text
        // color unchanged.
        if (color == 0) {
            return;
        }
        this.ctaText.setTextColor(color);
    }

    public final void setCloseTextColor(int color) {
        if (color == 0) {
            return;
        }
        this.closeText.setTextColor(color);
    }

    public final void setCloseVisibility(int visibility) {
        FrameLayout frameLayout = this.closeContainer;
        frameLayout.setVisibility(visibility);
        // The divider is VISIBLE (0) only when hide_for_today is VISIBLE and both close and cta
        // are GONE (8). An INVISIBLE (4) close still hides the divider, and hiding close with cta
        // gone and hide_for_today showing reveals it.
        this.divider.setVisibility(this.hideForTodayContainer.getVisibility() == 0 && frameLayout.getVisibility() == 8 && this.ctaContainer.getVisibility() == 8 ? 0 : 8);
    }

    public final void setHideForTodayTextColor(int color) {
        if (color == 0) {
            return;
        }
        this.hideForTodayText.setTextColor(color);
    }

    public final void setHideForTodayVisibility(int visibility) {
        FrameLayout frameLayout = this.hideForTodayContainer;
        frameLayout.setVisibility(visibility);
        // Uses the same divider rule as setCloseVisibility, so the result does not depend on which
        // setter ran last.
        this.divider.setVisibility(frameLayout.getVisibility() == 0 && this.closeContainer.getVisibility() == 8 && this.ctaContainer.getVisibility() == 8 ? 0 : 8);
    }

    public final void setSnoozeBg(int color) {
        if (color == 0) {
            return;
        }
        ((ViewGroup) findViewById(R.id.snooze_layout)).setBackgroundColor(color);
    }


}
