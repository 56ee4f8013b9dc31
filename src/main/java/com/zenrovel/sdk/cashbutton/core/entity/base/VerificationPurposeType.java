/*
 * Holds a single verification purpose constant with integer value 1, read through getValue.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

public enum VerificationPurposeType {
    DEFALUT(1),
    ;

    public final int value;

    VerificationPurposeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
