/*
 * Lets the user choose days of the week from seven views whose selected state holds the choice,
 * each paired with a line view. A click toggles one day and shows or hides its line. getDayOfWeek
 * and setDayOfWeek convert the whole selection to and from a string of '1' and '0' characters,
 * Sunday first. Both the click handler and setDayOfWeek make a line VISIBLE when its day is
 * selected and INVISIBLE when it is cleared.
 */
package com.syrorel.shakeit.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.R;

public class DayOfWeekSelectView extends RelativeLayout
{
    /*****************************************************************************
     * [fields]
     ****************************************************************************/
    private View sundayView = null;
    private View mondayView = null;
    private View tuesdayView = null;
    private View wednesdayView = null;
    private View thursdayView = null;
    private View fridayView = null;
    private View saturdayView = null;
    /**
     * Each line view pairs with one day view above. INVISIBLE rather than GONE keeps the line's
     * space, so the row does not shift when a day is toggled.
     */
    private View lineSunday = null;
    private View lineMonday = null;
    private View lineTuesday = null;
    private View lineWednesday = null;
    private View lineThursday = null;
    private View lineFriday = null;
    private View lineSaturday = null;

    /*****************************************************************************
     * [ctor]
     ****************************************************************************/
    public DayOfWeekSelectView(Context context)
    {
        super(context);
        init(context);
    }

    public DayOfWeekSelectView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public DayOfWeekSelectView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    /*****************************************************************************
     * [methods]
     ****************************************************************************/
    private void init(Context context)
    {
        setBackgroundColor(Color.WHITE);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.day_of_week_select_view, this, true);

        sundayView = findViewById(R.id.day_of_week_sunday);
        mondayView = findViewById(R.id.day_of_week_monday);
        tuesdayView = findViewById(R.id.day_of_week_tuesday);
        wednesdayView = findViewById(R.id.day_of_week_wednesday);
        thursdayView = findViewById(R.id.day_of_week_thursday);
        fridayView = findViewById(R.id.day_of_week_friday);
        saturdayView = findViewById(R.id.day_of_week_saturday);
        lineSunday = findViewById(R.id.line_sunday);
        lineMonday = findViewById(R.id.line_monday);
        lineTuesday = findViewById(R.id.line_tuesday);
        lineWednesday = findViewById(R.id.line_wednesday);
        lineThursday = findViewById(R.id.line_thursday);
        lineFriday = findViewById(R.id.line_friday);
        lineSaturday = findViewById(R.id.line_saturday);

        // All seven day views share one listener, which tells them apart by view id.
        sundayView.setOnClickListener(clickListener);
        mondayView.setOnClickListener(clickListener);
        tuesdayView.setOnClickListener(clickListener);
        wednesdayView.setOnClickListener(clickListener);
        thursdayView.setOnClickListener(clickListener);
        fridayView.setOnClickListener(clickListener);
        saturdayView.setOnClickListener(clickListener);
    }

    /**
     * Flips the tapped view's selected state first, then sets that day's line to match. Example:
     * tapping an unselected Tuesday selects it and makes lineTuesday VISIBLE; tapping it again
     * clears it and hides the line. A view whose id matches no day is still toggled, but no line
     * changes.
     */
    private View.OnClickListener clickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            v.setSelected(!v.isSelected());

            if (v.getId() == mondayView.getId())
            {
                lineMonday.setVisibility(v.isSelected() ? VISIBLE : INVISIBLE);
            }
            else if (v.getId() == tuesdayView.getId())
            {
                lineTuesday.setVisibility(v.isSelected() ? VISIBLE : INVISIBLE);
            }
            else if (v.getId() == wednesdayView.getId())
            {
                lineWednesday.setVisibility(v.isSelected() ? VISIBLE : INVISIBLE);
            }
            else if (v.getId() == thursdayView.getId())
            {
                lineThursday.setVisibility(v.isSelected() ? VISIBLE : INVISIBLE);
            }
            else if (v.getId() == fridayView.getId())
            {
                lineFriday.setVisibility(v.isSelected() ? VISIBLE : INVISIBLE);
            }
            else if (v.getId() == saturdayView.getId())
            {
                lineSaturday.setVisibility(v.isSelected() ? VISIBLE : INVISIBLE);
            }
            else if (v.getId() == sundayView.getId())
            {
                lineSunday.setVisibility(v.isSelected() ? VISIBLE : INVISIBLE);
            }
        }
    };

    /**
     * Builds one character per day from Sunday to Saturday: '1' when the day is selected, '0' when
     * it is not. The result always has seven characters. Example: Monday and Friday selected gives
     * "0100010".
     */
    public String getDayOfWeek()
    {
        StringBuilder result = new StringBuilder();
        if (sundayView.isSelected())
        {
            result.append('1');
        }
        else
        {
            result.append('0');
        }
        if (mondayView.isSelected())
        {
            result.append('1');
        }
        else
        {
            result.append('0');
        }
        if (tuesdayView.isSelected())
        {
            result.append('1');
        }
        else
        {
            result.append('0');
        }
        if (wednesdayView.isSelected())
        {
            result.append('1');
        }
        else
        {
            result.append('0');
        }
        if (thursdayView.isSelected())
        {
            result.append('1');
        }
        else
        {
            result.append('0');
        }
        if (fridayView.isSelected())
        {
            result.append('1');
        }
        else
        {
            result.append('0');
        }
        if (saturdayView.isSelected())
        {
            result.append('1');
        }
        else
        {
            result.append('0');
        }

        return result.toString();
    }

    /**
     * Reads the string by index, from 0 for Sunday to 6 for Saturday, the same order getDayOfWeek
     * writes. '1' selects the day and shows its line; any other character clears it and hides the
     * line. Characters after index 6 are ignored, a shorter string leaves the remaining days
     * unchanged, and a null string throws on length(). Example: "1000001" selects Sunday and
     * Saturday and clears the other five.
     */
    public void setDayOfWeek(String dayOfWeek)
    {
        for (int i = 0; i < dayOfWeek.length(); i++)
        {
            if ('1' == dayOfWeek.charAt(i))
            {
                if (i == 0)
                {
                    sundayView.setSelected(true);
                    lineSunday.setVisibility(VISIBLE);
                }
                else if (1 == i)
                {
                    mondayView.setSelected(true);
                    lineMonday.setVisibility(VISIBLE);
                }
                else if (2 == i)
                {
                    tuesdayView.setSelected(true);
                    lineTuesday.setVisibility(VISIBLE);
                }
                else if ( 3 == i)
                {
                    wednesdayView.setSelected(true);
                    lineWednesday.setVisibility(VISIBLE);
                }
                else if (4 == i)
                {
                    thursdayView.setSelected(true);
                    lineThursday.setVisibility(VISIBLE);
                }
                else if (5 == i)
                {
                    fridayView.setSelected(true);
                    lineFriday.setVisibility(VISIBLE);
                }
                else if (6 == i)
                {
                    saturdayView.setSelected(true);
                    lineSaturday.setVisibility(VISIBLE);
                }
            }
            else
            {
                if (i == 0)
                {
                    sundayView.setSelected(false);
                    lineSunday.setVisibility(INVISIBLE);
                }
                else if (1 == i)
                {
                    mondayView.setSelected(false);
                    lineMonday.setVisibility(INVISIBLE);
                }
                else if (2 == i)
                {
                    tuesdayView.setSelected(false);
                    lineTuesday.setVisibility(INVISIBLE);
                }
                else if ( 3 == i)
                {
                    wednesdayView.setSelected(false);
                    lineWednesday.setVisibility(INVISIBLE);
                }
                else if (4 == i)
                {
                    thursdayView.setSelected(false);
                    lineThursday.setVisibility(INVISIBLE);
                }
                else if (5 == i)
                {
                    fridayView.setSelected(false);
                    lineFriday.setVisibility(INVISIBLE);
                }
                else if (6 == i)
                {
                    saturdayView.setSelected(false);
                    lineSaturday.setVisibility(INVISIBLE);
                }
            }
        }
    }
}
