/*
 * Holds four composable lambdas, built once in a static initializer, each wrapping one
 * GridSpacerContent constant. ShopGridContent reuses them as the content for empty filler cells,
 * the spacer, the ad-removal title and the terms row, so those items get the same instance every
 * time the grid is rebuilt.
 */
package app.grid;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda emptyItemContent;
    public static final androidx.compose.runtime.internal.ComposableLambda spacerItemContent;
    public static final androidx.compose.runtime.internal.ComposableLambda adRemoveTitleContent;
    public static final androidx.compose.runtime.internal.ComposableLambda tosItemContent;

    static {
        GridSpacerContent gridSpacerContent = GridSpacerContent.EMPTY;
        // The integer passed first is a fixed key, distinct from the keys of the other three
        // instances.
        emptyItemContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-542702454, false, gridSpacerContent);
        GridSpacerContent gridSpacerContent2 = GridSpacerContent.SPACER;
        spacerItemContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2134423812, false, gridSpacerContent2);
        GridSpacerContent gridSpacerContent3 = GridSpacerContent.AD_REMOVE_TITLE;
        adRemoveTitleContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-71218555, false, gridSpacerContent3);
        GridSpacerContent gridSpacerContent4 = GridSpacerContent.TOS;
        tosItemContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2018106374, false, gridSpacerContent4);
    }
}
