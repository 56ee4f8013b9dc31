package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

/**
 * Runtime helpers that the optimizer merged under one name: G is Updater.set (the node's property
 * is set when the node is new or the value differs from the remembered one), K is
 * updateChangedFlags, A is mutableStateOf with structural equality, b is CompositionLocalProvider.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class y_2 {
    private y_2() {
    }

    public static void G(Function2 setter, Composer composer, Object value) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static int K(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static MutableState A(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void b(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
