/*
 * Compose callback for the enter-chat screen that either skips its group or passes the owner's
 * NicknameController, the composer and flags 0 to d_2.h.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main;

import functions.BiCallback;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import com.google.common.reflect.x_2;

import kotlin.Unit;

public final class EnterChatScreen implements BiCallback {
    public final x_2 owner;

    public EnterChatScreen(x_2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        r_2 impl;
        // Skip the group when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (impl = (r_2) composer).z()) {
            impl.Q();
        } else {
            // Reached for flags such as 3, since 3 & 3 is 3, or whenever skipping is not allowed.
            io.reactivex.internal.observers.d_2.h((NicknameController) owner.b, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
