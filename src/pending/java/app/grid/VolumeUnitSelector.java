/*
 * Produces a no-argument action that reports a choice to a callback, with mode picking what is
 * sent: null for modes 0 and 1, milliliters for 3, US fluid ounces for 4, and UK fluid ounces for
 * any other mode.
 */
package app.grid;

import functions.Callback;
import functions.UnitAction;

import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit;

import io.ktor.http.parsing.ParserDslKt;

import kotlin.Unit;

public final class VolumeUnitSelector implements UnitAction {
    public final int mode;
    public final Callback onSelected;

    public VolumeUnitSelector(Callback callback, int i) {
        this.mode = i;
        this.onSelected = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onSelected.invoke(null);
                return Unit.INSTANCE;
            case 1:
                this.onSelected.invoke(null);
                return Unit.INSTANCE;
            case 2:
                // Mode 2 alone returns the result of ParserDslKt.a applied to the callback,
                // instead of calling the callback directly and returning Unit.
                return ParserDslKt.a(this.onSelected);
            case 3:
                this.onSelected.invoke(LiquidVolumeUnit.ML);
                return Unit.INSTANCE;
            case 4:
                this.onSelected.invoke(LiquidVolumeUnit.USFLOZ);
                return Unit.INSTANCE;
            default:
                this.onSelected.invoke(LiquidVolumeUnit.UKFLOZ);
                return Unit.INSTANCE;
        }
    }
}
