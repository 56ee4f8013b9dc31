/*
 * Two placement choices for the cash button, START or END.
 */
package com.zenrovel.sdk.cashbutton;

public enum CashButtonPosition {
    START,
    END
}
