/*
 * A click listener whose action depends on kind. Kind 0 selects a calendar day. Every other kind
 * hands the stored objects and the clicked view to s1_2.T. The three object fields are cast
 * differently per kind, so the caller must pass types that match the kind they give.
 */
package app.calendar2;

import android.app.Activity;
import android.view.View;

import androidx.compose.runtime.MutableState;

import com.applovin.impl.s1_2;
import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;

import j$.time.LocalDate;

public final class DayClickListener implements View.OnClickListener {
   public final int kind;
   public final Object payload;
   public final Object state;
   public final Object calendarView;

   @Override
   public final void onClick(View view) {
      // Kind 0 expects payload to be a CalendarDay, state the selection holder and calendarView
      // the CalendarView. Other types throw ClassCastException here.
      switch (this.kind) {
         case 0:
            CalendarDay day = (CalendarDay)this.payload;
            b0_2 selection = (b0_2)this.state;
            CalendarView calendar = (CalendarView)this.calendarView;
            // Only days of the shown month can be selected.
            if (day.getOwner() == DayOwner.THIS_MONTH) {
               LocalDate date = day.getDate();
               // The java-time date is wrapped in a kotlinx LocalDate before it is stored, so
               // readers of the selection see the kotlinx type.
               selection.setValue(new kotlinx.datetime.LocalDate(date));
               // Refreshing the calendar after the state change re-binds the day cells so the new
               // selection is drawn.
               calendar.notifyCalendarChanged();
            }
            break;
         default:
            s1_2.T((s1_2)this.payload, (Activity)this.state, (com.applovin.impl.sdk.j)this.calendarView, view);
      }

   }

   public DayClickListener(Object payload, int kind, Object state, Object calendarView) {
      this.kind = kind;
      this.payload = payload;
      this.state = state;
      this.calendarView = calendarView;
   }
}
