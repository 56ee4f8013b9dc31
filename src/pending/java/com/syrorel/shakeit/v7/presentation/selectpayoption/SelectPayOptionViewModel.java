package com.syrorel.shakeit.v7.presentation.selectpayoption;

import androidx.lifecycle.c0_2;

import app.promotion.state.BooleanCallbackHolder;

import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.P0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.k_2;

import viewmodel.BaseViewModel;

/**
 * Reads the pay option screen's arguments from saved state and holds its loading flag and event
 * stream.
 */
public final class SelectPayOptionViewModel extends BaseViewModel {
    public final String description;
    public final BooleanCallbackHolder dependencies;
    public final P0_2 eventChannel;
    public final J0_2 events;
    public final Integer imageResId;
    public final K0 isLoading;
    public final X0_2 loadingFlag;
    public final int cost;
    public final String title;
    public final boolean showAdButton;
    public final boolean showOnLock;

    public SelectPayOptionViewModel(c0_2 savedStateHandle, BooleanCallbackHolder booleanCallbackHolder) {
        this.dependencies = booleanCallbackHolder;
        // A missing title becomes an empty string, while a missing description or image stays
        // null.
        String str = (String) savedStateHandle.a("EXTRA_TITLE");
        this.title = str == null ? "" : str;
        this.description = (String) savedStateHandle.a("EXTRA_DESCRIPTION");
        this.imageResId = (Integer) savedStateHandle.a("EXTRA_IMAGE_RES_ID");
        // A missing cost falls back to 0, and missing ad-button or lock-screen flags fall back to
        // false.
        Integer num = (Integer) savedStateHandle.a("EXTRA_COST");
        int i = 0;
        this.cost = num != null ? num.intValue() : 0;
        Boolean showAdButtonValue = (Boolean) savedStateHandle.a("EXTRA_SHOW_AD_BUTTON");
        boolean z = false;
        this.showAdButton = showAdButtonValue != null ? showAdButtonValue.booleanValue() : false;
        Boolean showOnLockValue = (Boolean) savedStateHandle.a("EXTRA_SHOW_ON_LOCK");
        this.showOnLock = showOnLockValue != null ? showOnLockValue.booleanValue() : z;
        P0_2 channel = k_2.b(i, 7, null);
        this.eventChannel = channel;
        this.events = new J0_2(channel);
        // Loading starts as false. isLoading is built on this same flag, which the pay option
        // actions reset.
        X0_2 loading = k_2.c(Boolean.FALSE);
        this.loadingFlag = loading;
        this.isLoading = new K0(loading);
    }
}
