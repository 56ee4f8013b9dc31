/*
 * Holds a second composition local, built once at class load around q2_2(14). SwitchX consumes
 * switchXLocal, not this one.
 */
package com.torrovan.core.ui;

import androidx.compose.material3.q2_2;
import androidx.compose.runtime.W0_2;

public abstract class SwitchXCompositionLocals {
    public static final W0_2 defaultSwitchXLocal;

    static {
        q2_2 defaultFactory = new q2_2(14);
        defaultSwitchXLocal = new W0_2(defaultFactory);
    }
}
