/*
 * Two list row kinds, SECTION as 0 and CONTENT as 1, read through getValue.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

public enum AppListItemViewType {
    SECTION(0),
    CONTENT(1);

    public final int value;

    private AppListItemViewType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
