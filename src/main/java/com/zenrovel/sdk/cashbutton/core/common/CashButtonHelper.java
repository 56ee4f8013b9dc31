/*
 * Singleton check for whether a named class is loadable; only ClassNotFoundException yields false,
 * and other errors propagate.
 */
package com.zenrovel.sdk.cashbutton.core.common;

public final class CashButtonHelper {

    public static final CashButtonHelper INSTANCE = new CashButtonHelper();

    public final boolean hasClass(String className) {
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }
}
