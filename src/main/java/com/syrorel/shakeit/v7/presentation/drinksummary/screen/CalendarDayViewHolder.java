/*
 * Holds the day label and the dot view of one calendar day cell; both are found by ID once, when
 * the holder is built.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary.screen;

import android.view.View;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.kizitonwose.calendarview.ui.ViewContainer;

public final class CalendarDayViewHolder extends ViewContainer {
    public final TextView dayText;
    public final View dotView;

    public CalendarDayViewHolder(View view) {
        super(view);
        this.dayText = (TextView) view.findViewById(R.id.dayText);
        this.dotView = view.findViewById(R.id.dotView);
    }
}
