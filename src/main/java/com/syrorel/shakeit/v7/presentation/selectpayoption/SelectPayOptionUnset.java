/*
 * Provides one shared instance of a state subclass that carries no data.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption;

public final class SelectPayOptionUnset extends SelectPayOptionState {
    public static final SelectPayOptionUnset INSTANCE = new SelectPayOptionUnset();
}
