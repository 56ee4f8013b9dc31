/*
 * Reads the pay option screen's arguments from the SavedStateHandle once, in the constructor, and
 * exposes them as final fields, using defaults when a key is absent. The view model also owns two
 * flows. One is an event stream with no replay and no buffer, exposed read-only as events. The
 * other is a loading flag exposed read-only as isLoading, which other classes reset by writing to
 * loadingFlag.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption;

import androidx.lifecycle.SavedStateHandle;

import app.promotion.state.BooleanCallbackHolder;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import viewmodel.BaseViewModel;

public final class SelectPayOptionViewModel extends BaseViewModel {
    public final String description;
    public final BooleanCallbackHolder dependencies;
    public final MutableSharedFlow eventChannel;
    public final SharedFlow events;
    public final Integer imageResId;
    public final StateFlow isLoading;
    public final MutableStateFlow loadingFlag;
    public final int cost;
    public final String title;
    public final boolean showAdButton;
    public final boolean showOnLock;

    public SelectPayOptionViewModel(SavedStateHandle savedStateHandle, BooleanCallbackHolder booleanCallbackHolder) {
        this.dependencies = booleanCallbackHolder;
        String str = (String) savedStateHandle.get("EXTRA_TITLE");
        // A missing title becomes the empty string, while description and imageResId stay null
        // when their keys are absent.
        this.title = str == null ? "" : str;
        this.description = (String) savedStateHandle.get("EXTRA_DESCRIPTION");
        this.imageResId = (Integer) savedStateHandle.get("EXTRA_IMAGE_RES_ID");
        Integer num = (Integer) savedStateHandle.get("EXTRA_COST");
        int i = 0;
        // A missing cost reads as 0, and both flags below read as false when their keys are
        // absent.
        this.cost = num != null ? num.intValue() : 0;
        Boolean showAdButtonValue = (Boolean) savedStateHandle.get("EXTRA_SHOW_AD_BUTTON");
        boolean z = false;
        this.showAdButton = showAdButtonValue != null ? showAdButtonValue.booleanValue() : false;
        Boolean showOnLockValue = (Boolean) savedStateHandle.get("EXTRA_SHOW_ON_LOCK");
        this.showOnLock = showOnLockValue != null ? showOnLockValue.booleanValue() : z;
        // With zero replay and zero extra buffer under SUSPEND, emit suspends until every current
        // subscriber has taken the value, and a value emitted while no one subscribes is dropped.
        MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(i, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.eventChannel = channel;
        this.events = FlowKt.asSharedFlow(channel);
        MutableStateFlow loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingFlag = loading;
        this.isLoading = FlowKt.asStateFlow(loading);
    }
}
