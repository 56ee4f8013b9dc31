/*
 * Two methods, so Kotlin callers implement it with an object expression rather than a lambda.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dashboard;

import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType;

/**
 * The dashboard's listener: its items have loaded, or one was tapped (its type and content id).
 */
public interface IDashboardCallback {
    void onLoaded();

    void onSelected(DashboardItemType type, String pickType);
}
