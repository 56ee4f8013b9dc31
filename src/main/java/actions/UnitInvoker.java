/*
 * Wraps one UnitAction and runs it on invoke, returning a value picked by kind. Kinds 1 and 2
 * return Boolean.TRUE, and every other kind returns Unit.INSTANCE. Kinds 0, 3 and 4 skip the call
 * when the action is null. All other kinds, including any value outside 0 to 18 that falls to
 * default, call the action directly and so need it non-null.
 */
package actions;

import functions.UnitAction;

import kotlin.Unit;

public final class UnitInvoker implements UnitAction {
    /**
     * Chooses both the return value and whether a null action is tolerated; it is fixed at
     * construction.
     */
    public final int kind;
    public final UnitAction action;

    public UnitInvoker(int kind, UnitAction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Null-tolerant branch: with a null action nothing runs, but Unit.INSTANCE is still
            // returned.
            case 0:
                UnitAction unitAction = (UnitAction) this.action;
                if (unitAction != null) {
                    unitAction.invoke();
                }
                return Unit.INSTANCE;
            // Kinds 1 and 2 report Boolean.TRUE rather than Unit, so callers expecting a boolean
            // result must be built with one of these kinds.
            case 1:
                this.action.invoke();
                return Boolean.TRUE;
            case 2:
                this.action.invoke();
                return Boolean.TRUE;
            case 3:
                UnitAction unitAction2 = (UnitAction) this.action;
                if (unitAction2 != null) {
                    unitAction2.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                UnitAction unitAction3 = (UnitAction) this.action;
                if (unitAction3 != null) {
                    unitAction3.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            // Catches negative kinds and any kind above 18; it behaves like kinds 5 to 18.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
