package androidx.compose.ui;

/** Modifier.Companion (the empty modifier) under the name the optimizer gave it. */
public final class m_2 {
    public static final Modifier.Companion a = Modifier.Companion;

    private m_2() {
    }
}
