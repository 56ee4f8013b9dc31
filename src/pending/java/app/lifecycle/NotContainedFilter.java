/*
 * A predicate over string ids that returns true when the id is absent from source.keys(). Both
 * kind branches perform the same test.
 */
package app.lifecycle;

import app.navigation.args.KeySetSource;

import functions.Callback;

public final class NotContainedFilter implements Callback {
    public final int kind;
    public final KeySetSource source;

    public NotContainedFilter(KeySetSource keySetSource, int i) {
        this.kind = i;
        this.source = keySetSource;
    }

    @Override // function.Callback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String backStackEntryId = (String) obj;
                // keys() is queried afresh on every call rather than cached.
                return Boolean.valueOf(!this.source.keys().contains(backStackEntryId));
            default:
                String backStackEntryId2 = (String) obj;
                return Boolean.valueOf(!this.source.keys().contains(backStackEntryId2));
        }
    }
}
