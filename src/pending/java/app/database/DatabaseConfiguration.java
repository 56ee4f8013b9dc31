/*
 * Holds, in final fields, the context, database name, callback and ephemeral and multi-instance
 * flags that SupportOpenHelperFactory.create receives to build an open helper.
 */
package app.database;

import android.content.Context;

import app.util3.ObjectPool;

public final class DatabaseConfiguration {
    public final String name;
    public final boolean multiInstance;
    public final boolean ephemeral;
    public final ObjectPool callback;
    public final Context context;

    public DatabaseConfiguration(Context context, String name, ObjectPool callback, boolean ephemeral, boolean multiInstance) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.ephemeral = ephemeral;
        this.multiInstance = multiInstance;
    }
}
