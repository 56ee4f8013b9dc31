/*
 * Builds text-processing menu entries: for a non-empty text with a non-collapsed selection it
 * queries the activities that can process text and appends one labelled entry per activity, each
 * bound to a ProcessTextItemAction that later launches it through the shared processTextAction.
 */
package app.lambda;

import contextmenu.BlowMissionActionHandler;
import menu.MenuEntry;
import menu.MenuIndex;
import menu.MenuMarker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.collection.MutableObjectList;
import androidx.compose.ui.text.TextRange;

import java.util.Collection;
import java.util.List;

public abstract class ProcessTextMenu {
    public static final DispatchLambda queryActivities = new DispatchLambda(0);
    public static final ProcessTextAction processTextAction = new ProcessTextAction();

    // Adds one item per PROCESS_TEXT activity, framed by dividers.
    public static final void addProcessTextItems(BlowMissionActionHandler builder, Context context, boolean readOnly, String text, long selection) {
        // A collapsed selection, where start equals end, or empty text adds nothing, not even
        // dividers.
        if (!TextRange.getCollapsed(selection) && text.length() != 0) {
            PackageManager packageManager = context.getPackageManager();
            List activities = (List) queryActivities.invoke(context);
            if (!((Collection) activities).isEmpty()) {
                MutableObjectList items = builder.items;
                MenuMarker divider = MenuMarker.DIVIDER;
                items.add(divider);
                int size = ((Collection) activities).size();
                for (int i = 0; i < size; i++) {
                    ResolveInfo resolveInfo = (ResolveInfo) activities.get(i);
                    // MenuIndex follows the list position; with two activities the list gains
                    // divider, entry 0, entry 1, divider.
                    items.add(new MenuEntry(new MenuIndex(i), resolveInfo.loadLabel(packageManager).toString(), 0, new ProcessTextItemAction(context, resolveInfo, readOnly, text, selection)));
                }
                items.add(divider);
            }
        }
    }
}
