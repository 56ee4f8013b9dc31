/*
 * Two-argument callback that either turns source's list result into a checked copy for saving, or
 * forwards a string and a list to UtilsKt.b with source. In kind 0, every non-null item must pass
 * the holder's registry canSave check when a registry is present. The result is a fresh ArrayList,
 * or null for an empty list.
 */
package bridge;

import functions.BiCallback;

import io.ktor.client.engine.UtilsKt;

import java.util.ArrayList;
import java.util.List;

public final class ListSaver implements BiCallback {
    public final int kind;
    public final BiCallback source;

    public ListSaver(int kind, BiCallback source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                SaveableHolder holder = (SaveableHolder) p0;
                List list = (List) this.source.invoke(holder, p1);
                List list2 = list;
                int size = list2.size();
                for (int index = 0; index < size; index++) {
                    Object obj = list.get(index);
                    if (obj != null && holder.registry != null && !holder.registry.canSave(obj)) {
                        // The first rejected item stops the scan, and its index is included in the
                        // message.
                        throw new IllegalArgumentException("item at index " + index + " can't be saved: " + obj);
                    }
                }
                // Copying detaches the returned list from the one source produced.
                return !list2.isEmpty() ? new ArrayList(list2) : null;
            default:
                String str = (String) p0;
                List list3 = (List) p1;
                return UtilsKt.b(this.source, str, list3);
        }
    }
}
