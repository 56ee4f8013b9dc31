/*
 * Holds the views of one calendar day cell. The day text and selection view are looked up by id
 * once, at construction, so binding code can reuse them.
 */
package app.calendar2;

import android.view.View;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.kizitonwose.calendarview.ui.ViewContainer;

public final class DayViewHolder extends ViewContainer {
   public final TextView dayText;
   public final View selectionView;

   public DayViewHolder(View view) {
      super(view);
      this.dayText = (TextView)view.findViewById(R.id.calendarDayText);
      this.selectionView = view.findViewById(R.id.selectionView);
   }
}
