/*
 * A click callback that reads the holder's current value at each click and calls registerSleepList
 * on it.
 */
package sleepmain;

import app.ui.DialogResultHandler;

import com.syrorel.shakeit.v8.feature.sleep.main.ValueHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The sleep screen's record section click (kind 0): the holder keeps the screen's
 * DialogResultHandler, which opens the sleep list.
 */
public final class SleepMainClick implements Function0<Unit> {
    /**
     * The value is read at click time, not at construction, so a handler stored later is used;
     * anything that is not a DialogResultHandler throws ClassCastException.
     */
    private final ValueHolder holder;
    private final int kind;

    public SleepMainClick(ValueHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ((DialogResultHandler) holder.value).registerSleepList();
        return Unit.INSTANCE;
    }
}
