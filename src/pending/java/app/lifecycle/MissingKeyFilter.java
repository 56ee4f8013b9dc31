/*
 * A predicate over ListItem values. It answers true when the owner's keyedEntries has no key equal
 * to the item's info.id. Both kind values run the same check.
 */
package app.lifecycle;

import app.navigation.args.ListItem;

import functions.Callback;

public final class MissingKeyFilter implements Callback {
    public final int kind;
    public final StateHolder owner;

    public MissingKeyFilter(StateHolder fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override // function.Callback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ListItem operation = (ListItem) obj;
                // The result is boxed because invoke returns Object.
                return Boolean.valueOf(!this.owner.keyedEntries.containsKey(operation.info.id));
            default:
                ListItem operationEntry = (ListItem) obj;
                return Boolean.valueOf(!this.owner.keyedEntries.containsKey(operationEntry.info.id));
        }
    }
}
