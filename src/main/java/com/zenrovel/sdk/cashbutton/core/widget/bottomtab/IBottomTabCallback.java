/*
 * One method only, so Kotlin and Java callers can pass a lambda.
 */
package com.zenrovel.sdk.cashbutton.core.widget.bottomtab;

import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType;

/**
 * Told which tab of the bottom menu was picked.
 */
public interface IBottomTabCallback {
    void onSelected(BottomTabMenuType type);
}
