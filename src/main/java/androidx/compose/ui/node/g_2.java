/*
 * Keeps, in static fields, the node constructor and four property setters taken from
 * ComposeUiNode.Companion. They are read once when the class loads and are shared by every
 * composable that emits a layout node.
 */
package androidx.compose.ui.node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode's layout-node factory and setters under the names the optimizer gave them, as
 * compiled Layout calls emit a node: b Constructor, f SetMeasurePolicy, e
 * SetResolvedCompositionLocals, d SetModifier, g SetCompositeKeyHash.
 */
@SuppressWarnings("rawtypes")
public final class g_2 {
    /**
     * Callers pass b to createNode only while inserting. The setters in f, e, g and d run on every
     * composition.
     */
    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 d = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 g = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private g_2() {
    }
}
