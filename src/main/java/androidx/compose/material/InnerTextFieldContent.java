/*
 * Adapts a two-argument composable function into a block that skips its group when its inputs are
 * unchanged and otherwise runs the content.
 */
package androidx.compose.material;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A material composable lambda as the lowered callers use it, as IndexedComposableLambda kind 8 builds it
 * (kind 4): the text field's inner content handed to its decoration box, which runs the content.
 */
public final class InnerTextFieldContent implements Function2<Object, Object, Object> {
    private final int kind;
    private final Function2 content;

    public InnerTextFieldContent(int kind, Function2<?, ?, ?> content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Low bits equal to 2 mean no argument changed, and only then, if the composer allows it,
        // the group is skipped: changed 6 gives 6 & 3 = 2 and skips, while changed 3 gives 3 and
        // runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The content gets 0 flags, so it recomposes without assuming any argument is
            // unchanged.
            content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
