/*
 * Wraps a callback and a ParcelItem into a no-argument action that, when invoked, passes the
 * stored item to the callback and returns Unit.
 */
package app.grid;

import functions.Callback;
import functions.UnitAction;

import kotlin.Unit;

import parcel.ParcelItem;

public final class ActionLambda implements UnitAction {
    public final int opcode;
    public final Callback callback;
    public final ParcelItem item;

    public ActionLambda(Callback callback, ParcelItem parcelItem, int i) {
        this.opcode = i;
        this.callback = callback;
        this.item = parcelItem;
    }

    @Override
    public final Object invoke() {
        // Opcode 0 and every other value reach the same callback call, so the opcode never changes
        // the result.
        switch (this.opcode) {
            case 0:
                this.callback.invoke(this.item);
                break;
            default:
                this.callback.invoke(this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
