package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** BoxScopeInstance under the name the optimizer gave it: `a` is the box scope, whose `a` places a child at an alignment (align). */
public final class u_2 {
    public static final u_2 a = new u_2();

    private u_2() {
    }

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
