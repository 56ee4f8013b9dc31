package app.grid;

/**
 * Shared grid cell contents built once in the static initializer, so every grid that reuses them
 * passes the same instance instead of allocating a new wrapper on each composition.
 */
public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.c_2 emptyItemContent;
    public static final androidx.compose.runtime.internal.c_2 spacerItemContent;
    public static final androidx.compose.runtime.internal.c_2 adRemoveTitleContent;
    public static final androidx.compose.runtime.internal.c_2 tosItemContent;

    static {
        GridSpacerContent gridSpacerContent = GridSpacerContent.EMPTY;
        // Each wrapper pairs a fixed numeric key with one GridSpacerContent constant; keep every
        // key distinct so the four contents stay separate.
        emptyItemContent = new androidx.compose.runtime.internal.c_2(-542702454, gridSpacerContent, false);
        GridSpacerContent gridSpacerContent2 = GridSpacerContent.SPACER;
        spacerItemContent = new androidx.compose.runtime.internal.c_2(2134423812, gridSpacerContent2, false);
        GridSpacerContent gridSpacerContent3 = GridSpacerContent.AD_REMOVE_TITLE;
        adRemoveTitleContent = new androidx.compose.runtime.internal.c_2(-71218555, gridSpacerContent3, false);
        GridSpacerContent gridSpacerContent4 = GridSpacerContent.TOS;
        tosItemContent = new androidx.compose.runtime.internal.c_2(2018106374, gridSpacerContent4, false);
    }
}
