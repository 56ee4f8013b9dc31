/*
 * Lets Java code that holds a composer call rememberSaveable with only inputs and an init
 * function.
 */
package N;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import kotlin.jvm.functions.Function0;

/** rememberSaveable for callers that pass the composer: `e(inputs, init, composer)` with the auto saver and key. */
public final class RememberSaveableCalls {
    private RememberSaveableCalls() {
    }

    public static Object e(Object[] inputs, Function0 init, Composer composer) {
        // 0 is the changed mask; the default mask 6 sets bits 1 and 2, which marks saver and key
        // as omitted, so Compose uses its auto saver and a generated key.
        return RememberSaveableKt.rememberSaveable(inputs, (androidx.compose.runtime.saveable.Saver) null, (String) null, (Function0<Object>) init, composer, 0, 6);
    }
}
