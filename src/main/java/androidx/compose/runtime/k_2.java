package androidx.compose.runtime;

/** Composer.Empty under the name the optimizer gave it: the slot value of nothing remembered yet. */
public final class k_2 {
    public static final Object a = Composer.Companion.getEmpty();

    private k_2() {
    }
}
