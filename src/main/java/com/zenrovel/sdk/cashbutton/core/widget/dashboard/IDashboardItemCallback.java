/*
 * One method only, so a tile's listener can be given as a lambda from Kotlin or Java.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dashboard;

import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType;

/**
 * Told by a dashboard tile that it was tapped: its type and content id.
 */
public interface IDashboardItemCallback {
    void onSelected(DashboardItemType itemType, String contentID);
}
