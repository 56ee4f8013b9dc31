/*
 * Bottom tab menu choices, as plain constants with no attached values.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

public enum BottomTabMenuType {
    NONE(),
    OFFERWALL(),
    NEWS(),
    PICK(),
    INVENTORY(),
    MORE();

    private BottomTabMenuType() {
    }
}
