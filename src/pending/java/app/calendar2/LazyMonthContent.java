/*
 * A lazy list content callback. It registers one item per entry of dates on the given list scope
 * and keys each item through ListItemKey over the same list. Each item's body is one WeekDayHeader
 * that captures the full list and the layout values. Whoever invokes the callback must pass a list
 * scope of the expected type, or the cast fails.
 */
package app.calendar2;

import functions.Callback;

import java.util.List;

import kotlin.Unit;

import kotlinx.datetime.LocalDate;

import calendar.ListItemKey;

public final class LazyMonthContent implements Callback {
   public final List dates;
   public final float cellWidth;
   public final Callback dayContent;
   public final float cellSpacing;
   public final int columnCount;
   public final LocalDate startDate;

   public LazyMonthContent(
      List dates, float cellWidth, Callback dayContent, float cellSpacing, int columnCount, LocalDate startDate
   ) {
      super();
      this.dates = dates;
      this.cellWidth = cellWidth;
      this.dayContent = dayContent;
      this.cellSpacing = cellSpacing;
      this.columnCount = columnCount;
      this.startDate = startDate;
   }

   @Override
   public final Object invoke(Object scope) {
      androidx.compose.foundation.lazy.h_2 listScope = (androidx.compose.foundation.lazy.h_2)scope;
      List dateList = this.dates;
      // The item count is the list size, so an empty list adds no items, and a ten-date list adds
      // ten.
      int count = dateList.size();
      ListItemKey itemKey = new ListItemKey(dateList, 1);
      // A single WeekDayHeader instance serves every item. It gets the whole list, so it must pick
      // its date using the item index it is given.
      WeekDayHeader itemContent = new WeekDayHeader(this.dates, this.cellWidth, this.dayContent, this.cellSpacing, this.columnCount, this.startDate);
      // The item body is wrapped as a tracked composable lambda with a fixed key, and the size,
      // key and body are passed to the lazy list helper together.
      androidx.compose.foundation.lazy.LazyListItemCalls.d(listScope, count, itemKey,
         androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-393222830, true, itemContent), 4);
      return Unit.INSTANCE;
   }
}
