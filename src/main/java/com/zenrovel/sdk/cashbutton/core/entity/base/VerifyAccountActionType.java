/*
 * Lists account actions as plain constants with no attached code or lookup.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

public enum VerifyAccountActionType {
    PICK,
    PURCHASE,
    BARCODE,
    BANKING,
    CONTACT_REWARD,
    ACQUIRE_CASH,
    INVITE_FRIEND,
    INPUT_INVITE_CODE,
    COPY_INVITE_CODE,
}
