/*
 * Forwards runtime calls to their library functions for Java callers that pass the composer by
 * hand. Most forwards fix the change word at 0, leaving every comparison to the callee. G keeps
 * its own remembered-value check, and j fills in a default context.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

/**
 * Runtime helpers that the optimizer merged under one name: G is Updater.set (the node's property
 * is set when the node is new or the value differs from the remembered one), K is
 * updateChangedFlags, A is mutableStateOf with structural equality, z mutableStateOf with a policy,
 * b is CompositionLocalProvider (a with one value), c is DisposableEffect.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class y_2 {
    private y_2() {
    }

    // Reads one remembered slot per call, so a caller must make its G calls in the same order on
    // every composition.
    public static void G(Function2 setter, Composer composer, Object value) {
        // While inserting, the setter always runs; later it runs only when the new value is not
        // equal (null-safe) to the stored one. Example: setting 5 and then 5 again applies once,
        // while 5 and then 6 applies twice.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            // The value is stored before applying, so the next composition compares against the
            // value just set.
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** rememberCoroutineScope's scope, made for the composition (the caller remembers it). */
    public static kotlinx.coroutines.CoroutineScope m(kotlin.coroutines.CoroutineContext context, Composer composer) {
        // Creates a new scope on every call, so a caller that does not remember it gets a fresh
        // one on each recomposition.
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    public static int K(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static MutableState A(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableState z(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void c(Object key, kotlin.jvm.functions.Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void b(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** collectAsState: the flow's latest value as state, starting from initial (context defaulted by bit 2). */
    public static State j(kotlinx.coroutines.flow.Flow flow, Object initial, kotlin.coroutines.CoroutineContext context,
            Composer composer, int changed, int defaults) {
        // A null context becomes EmptyCoroutineContext, and bit 1 is cleared from defaults so the
        // callee uses that context rather than its own default. Example: defaults 3 becomes 1.
        return SnapshotStateKt.collectAsState(flow, initial,
                context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, changed, defaults & ~2);
    }

    /** rememberCompositionContext: the composition's context for a sub-composition (a dialog's). */
    public static CompositionContext E(Composer composer) {
        return ComposablesKt.rememberCompositionContext(composer, 0);
    }

    /** rememberUpdatedState: a state that always holds the latest value. */
    public static State F(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** SideEffect: runs the effect after each successful composition. */
    public static void g(kotlin.jvm.functions.Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }
}
