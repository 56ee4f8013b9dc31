/*
 * Offers three flow getters over date-change, power-connection and screen on/off broadcasts. Each
 * getter builds a new helper from the context, with null as the second argument, passes it to
 * k_2.h and returns the result.
 */
package com.syrorel.shakeit.v7.system.receiver;

import android.content.Context;

import kotlinx.coroutines.flow.b_2;
import kotlinx.coroutines.flow.k_2;

public abstract class ReceiverExtensionsKt {
    public static final b_2 getDateChangedFlow(Context context) {
        return k_2.h(new ReceiverExtensionsKt$getDateChangedFlow$1(context, null));
    }

    public static final b_2 getPowerConnectedFlow(Context context) {
        return k_2.h(new ReceiverExtensionsKt$getPowerConnectedFlow$1(context, null));
    }

    public static final b_2 getScreenOnOffFlow(Context context) {
        return k_2.h(new ReceiverExtensionsKt$getScreenOnOffFlow$1(context, null));
    }
}
