/*
 * Holds one static W0_2, created at class initialisation from a q2_2 built with 9.
 */
package app.theme2;

import androidx.compose.material3.q2_2;
import androidx.compose.runtime.W0_2;

public abstract class ComposeDefaults {
    public static final W0_2 defaults;

    static {
        q2_2 defaultVal = new q2_2(9);
        defaults = new W0_2(defaultVal);
    }
}
