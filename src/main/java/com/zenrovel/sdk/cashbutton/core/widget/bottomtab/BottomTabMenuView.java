/*
 * Bottom navigation bar with five tabs, each made of an icon, a label and a "new" marker. Marker
 * visibility comes from persisted flags in PrefRepository.IsNew, and a tap clears that tab's flag
 * and marker, makes it the current tab and notifies the optional callback. The current tab drives
 * the highlighting: setCurrentTab repaints through bindTabMenuStatus only when the tab changes.
 * The constructor must inflate the layout before any listener or binding looks up child views.
 */
package com.zenrovel.sdk.cashbutton.core.widget.bottomtab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType;
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BottomTabMenuView extends LinearLayout implements View.OnClickListener {

    /**
     * May be null; taps still update the selection and markers, and only the notification is
     * skipped.
     */
    public IBottomTabCallback callback;

    /**
     * Starts as NONE, so the initial bind in the constructor leaves every tab in its off state
     * until a tab is tapped or set.
     */
    public BottomTabMenuType currentTab = BottomTabMenuType.NONE;

    /**
     * Grey for unselected labels and a darker shade for the selected one; both are parsed once per
     * instance.
     */
    public final int tabTextColorOff = Color.parseColor("#757575");
    public final int tabTextColorOn = Color.parseColor("#212121");

    // default-argument constructor: bit 2 of the mask means attrs was omitted
    public BottomTabMenuView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 or mask 3 passes attrs as null, while mask 0 or 1 passes it through
        // unchanged.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public BottomTabMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation attaches the tab layout to this view, so it must run before the findViewById
        // calls below, which would otherwise find nothing.
        LayoutInflater.from(context).inflate(R.layout.component_bottom_menu_layout, this);

        //tab click listener
        (findViewById(R.id.avt_cp_cbml_ly_tab_menu_offerwall)).setOnClickListener(this);
        (findViewById(R.id.avt_cp_cbml_ly_tab_menu_news_pick)).setOnClickListener(this);
        (findViewById(R.id.avt_cp_cbml_ly_tab_menu_pick)).setOnClickListener(this);
        (findViewById(R.id.avt_cp_cbml_ly_tab_menu_inventory)).setOnClickListener(this);
        (findViewById(R.id.avt_cp_cbml_ly_tab_menu_more)).setOnClickListener(this);

        //bind TabOn status
        this.bindTabOnMark();

        //bind TabMenu status
        this.bindTabMenuStatus(this.currentTab);
    }

    @Override
    public final void onClick(View v) {
        // A null view maps to -1, which matches none of the tab ids, so the click is ignored.
        int viewId = (v != null ? v.getId() : -1);
        if ((viewId == R.id.avt_cp_cbml_ly_tab_menu_offerwall)) {
            // The flag is cleared in preferences and the marker hidden only on the first tap while
            // the flag is set; later taps skip this step.
            if (PrefRepository.IsNew.INSTANCE.getOfferwall()) {
                PrefRepository.IsNew.INSTANCE.setOfferwall(false);
                findViewById(R.id.avt_cp_cbml_vw_tab_menu_offerwall_new).setVisibility(View.GONE);
            }
            // setCurrentTab repaints only if the tab changed, but the callback below fires on
            // every tap, including a repeat tap on the tab that is already selected.
            this.setCurrentTab(BottomTabMenuType.OFFERWALL);
            if (this.callback != null) {
                this.callback.onSelected(BottomTabMenuType.OFFERWALL);
            }
        } else if ((viewId == R.id.avt_cp_cbml_ly_tab_menu_news_pick)) {
            if (PrefRepository.IsNew.INSTANCE.getNewsPick()) {
                PrefRepository.IsNew.INSTANCE.setNewsPick(false);
                findViewById(R.id.avt_cp_cbml_vw_tab_menu_news_pick_new).setVisibility(View.GONE);
            }
            this.setCurrentTab(BottomTabMenuType.NEWS);
            if (this.callback != null) {
                this.callback.onSelected(BottomTabMenuType.NEWS);
            }
        } else if ((viewId == R.id.avt_cp_cbml_ly_tab_menu_pick)) {
            // The pick tab's marker, icon and label views carry "use" in their ids, unlike the
            // other tabs, whose ids match their names.
            if (PrefRepository.IsNew.INSTANCE.getPick()) {
                PrefRepository.IsNew.INSTANCE.setPick(false);
                findViewById(R.id.avt_cp_cbml_vw_tab_menu_use_new).setVisibility(View.GONE);
            }
            this.setCurrentTab(BottomTabMenuType.PICK);
            if (this.callback != null) {
                this.callback.onSelected(BottomTabMenuType.PICK);
            }
        } else if ((viewId == R.id.avt_cp_cbml_ly_tab_menu_inventory)) {
            if (PrefRepository.IsNew.INSTANCE.getInventory()) {
                PrefRepository.IsNew.INSTANCE.setInventory(false);
                findViewById(R.id.avt_cp_cbml_vw_tab_menu_inventory_new).setVisibility(View.GONE);
            }
            this.setCurrentTab(BottomTabMenuType.INVENTORY);
            if (this.callback != null) {
                this.callback.onSelected(BottomTabMenuType.INVENTORY);
            }
        } else if ((viewId == R.id.avt_cp_cbml_ly_tab_menu_more)) {
            if (PrefRepository.IsNew.INSTANCE.getMore()) {
                PrefRepository.IsNew.INSTANCE.setMore(false);
                findViewById(R.id.avt_cp_cbml_vw_tab_menu_more_new).setVisibility(View.GONE);
            }
            this.setCurrentTab(BottomTabMenuType.MORE);
            if (this.callback != null) {
                this.callback.onSelected(BottomTabMenuType.MORE);
            }
        }
    }

    /**
     * Sets each marker from its persisted flag, VISIBLE when true and GONE otherwise. Being
     * public, it can be called again to refresh the markers after the flags change.
     */
    public final void bindTabOnMark() {
        findViewById(R.id.avt_cp_cbml_vw_tab_menu_offerwall_new).setVisibility(PrefRepository.IsNew.INSTANCE.getOfferwall() ? View.VISIBLE : View.GONE);
        findViewById(R.id.avt_cp_cbml_vw_tab_menu_news_pick_new).setVisibility(PrefRepository.IsNew.INSTANCE.getNewsPick() ? View.VISIBLE : View.GONE);
        findViewById(R.id.avt_cp_cbml_vw_tab_menu_use_new).setVisibility(PrefRepository.IsNew.INSTANCE.getPick() ? View.VISIBLE : View.GONE);
        findViewById(R.id.avt_cp_cbml_vw_tab_menu_inventory_new).setVisibility(PrefRepository.IsNew.INSTANCE.getInventory() ? View.VISIBLE : View.GONE);
        findViewById(R.id.avt_cp_cbml_vw_tab_menu_more_new).setVisibility(PrefRepository.IsNew.INSTANCE.getMore() ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets all five icons and labels to their off state first, then lights only the tab matching
     * currentTab, so the previous selection never has to be tracked.
     */
    private void bindTabMenuStatus(BottomTabMenuType currentTab) {
        ((ImageView) this.findViewById(R.id.avt_cp_cbml_iv_tab_menu_offerwall)).setImageResource(R.drawable.avtcb_vd_tab_menu_offerwall_off);
        ((TextView) this.findViewById(R.id.avt_cp_cbml_tv_tab_menu_offerwall)).setTextColor(this.tabTextColorOff);

        ((ImageView) this.findViewById(R.id.avt_cp_cbml_iv_tab_menu_news_pick)).setImageResource(R.drawable.avtcb_vd_tab_menu_news_pick_off);
        ((TextView) this.findViewById(R.id.avt_cp_cbml_tv_tab_menu_news_pick)).setTextColor(this.tabTextColorOff);

        ((ImageView) this.findViewById(R.id.avt_cp_cbml_iv_tab_menu_use)).setImageResource(R.drawable.avtcb_vd_tab_menu_use_off);
        ((TextView) this.findViewById(R.id.avt_cp_cbml_tv_tab_menu_use)).setTextColor(this.tabTextColorOff);

        ((ImageView) this.findViewById(R.id.avt_cp_cbml_iv_tab_menu_inventory)).setImageResource(R.drawable.avtcb_vd_tab_menu_inventory_off);
        ((TextView) this.findViewById(R.id.avt_cp_cbml_tv_tab_menu_inventory)).setTextColor(this.tabTextColorOff);

        ((ImageView) this.findViewById(R.id.avt_cp_cbml_iv_tab_menu_more)).setImageResource(R.drawable.avtcb_vd_tab_menu_more_off);
        ((TextView) this.findViewById(R.id.avt_cp_cbml_tv_tab_menu_more)).setTextColor(this.tabTextColorOff);

        switch (currentTab) {
            case OFFERWALL:
                ((ImageView) this.findViewById(R.id.avt_cp_cbml_iv_tab_menu_offerwall)).setImageResource(R.drawable.avtcb_vd_tab_menu_offerwall_on);
                ((TextView) this.findViewById(R.id.avt_cp_cbml_tv_tab_menu_offerwall)).setTextColor(this.tabTextColorOn);
                break;
            case NEWS:
                ((ImageView) this.findViewById(R.id.avt_cp_cbml_iv_tab_menu_news_pick)).setImageResource(R.drawable.avtcb_vd_tab_menu_news_pick_on);
                ((TextView) this.findViewById(R.id.avt_cp_cbml_tv_tab_menu_news_pick)).setTextColor(this.tabTextColorOn);
                break;
            case PICK:
                ((ImageView) this.findViewById(R.id.avt_cp_cbml_iv_tab_menu_use)).setImageResource(R.drawable.avtcb_vd_tab_menu_use_on);
                ((TextView) this.findViewById(R.id.avt_cp_cbml_tv_tab_menu_use)).setTextColor(this.tabTextColorOn);
                break;
            case INVENTORY:
                ((ImageView) this.findViewById(R.id.avt_cp_cbml_iv_tab_menu_inventory)).setImageResource(R.drawable.avtcb_vd_tab_menu_inventory_on);
                ((TextView) this.findViewById(R.id.avt_cp_cbml_tv_tab_menu_inventory)).setTextColor(this.tabTextColorOn);
                break;
            case MORE:
                ((ImageView) this.findViewById(R.id.avt_cp_cbml_iv_tab_menu_more)).setImageResource(R.drawable.avtcb_vd_tab_menu_more_on);
                ((TextView) this.findViewById(R.id.avt_cp_cbml_tv_tab_menu_more)).setTextColor(this.tabTextColorOn);
                break;
            // NONE, or any other value without a case, leaves every tab in its off state.
            default:
                break;
        }
    }

    public final IBottomTabCallback getCallback() {
        return callback;
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public final void setCallback(IBottomTabCallback callback) {
        this.callback = callback;
    }

    public final void setCurrentTab(BottomTabMenuType currentTab) {
        // An equal value returns early, so setting the current tab again causes no repaint. For
        // example, tapping OFFERWALL twice repaints once.
        if (this.currentTab != currentTab) {
            this.currentTab = currentTab;
            this.bindTabMenuStatus(this.currentTab);
        }
    }

    public final BottomTabMenuType getCurrentTab() {
        return currentTab;
    }
}
