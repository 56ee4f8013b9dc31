/*
 * Static pass-throughs that forward layout suppression and child drawing-order lookups to the
 * given ViewGroup.
 */
package app.misc;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {
    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }

    public static int getChildDrawingOrder(ViewGroup viewGroup, int index) {
        return viewGroup.getChildDrawingOrder(index);
    }
}
