/*
 * Renders seven day buttons, each paired with an underline view, and converts between them and a
 * seven-character day mask in which position 0 is Sunday, position 6 is Saturday and '1' means
 * chosen. A tap sends the listener a mask with only the tapped day set. The view does not toggle
 * itself on a tap; its buttons and underlines are redrawn only when setDayOfWeek is called with a
 * mask.
 */
package com.syrorel.shakeit.presentation.alarmdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.R;

public class DayOfWeekSelectView extends RelativeLayout {

  /**
   * Tap targets for each day. Every one must exist in the inflated layout, because the constructor
   * attaches the click listener to each without a null check.
   */
  public View sundayView = null;
  public View mondayView = null;
  public View tuesdayView = null;
  public View wednesdayView = null;
  public View thursdayView = null;
  public View fridayView = null;
  public View saturdayView = null;

  /**
   * Underlines shown for chosen days and made INVISIBLE, which keeps their space, for unchosen
   * ones.
   */
  public View sundayLine = null;
  public View mondayLine = null;
  public View tuesdayLine = null;
  public View wednesdayLine = null;
  public View thursdayLine = null;
  public View fridayLine = null;
  public View saturdayLine = null;

  public DayOfWeekSelectView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setBackgroundColor(Color.WHITE);

    LayoutInflater.from(context).inflate(R.layout.day_of_week_select_view, this, true);

    sundayView = findViewById(R.id.day_of_week_sunday);
    mondayView = findViewById(R.id.day_of_week_monday);
    tuesdayView = findViewById(R.id.day_of_week_tuesday);
    wednesdayView = findViewById(R.id.day_of_week_wednesday);
    thursdayView = findViewById(R.id.day_of_week_thursday);
    fridayView = findViewById(R.id.day_of_week_friday);
    saturdayView = findViewById(R.id.day_of_week_saturday);

    sundayLine = findViewById(R.id.line_sunday);
    mondayLine = findViewById(R.id.line_monday);
    tuesdayLine = findViewById(R.id.line_tuesday);
    wednesdayLine = findViewById(R.id.line_wednesday);
    thursdayLine = findViewById(R.id.line_thursday);
    fridayLine = findViewById(R.id.line_friday);
    saturdayLine = findViewById(R.id.line_saturday);

    sundayView.setOnClickListener(clickListener);
    mondayView.setOnClickListener(clickListener);
    tuesdayView.setOnClickListener(clickListener);
    wednesdayView.setOnClickListener(clickListener);
    thursdayView.setOnClickListener(clickListener);
    fridayView.setOnClickListener(clickListener);
    saturdayView.setOnClickListener(clickListener);
  }

  /* listener */

  public interface DayOfWeekSelectListener {

    void onDayOfWeekSelected(String days);
  }

  public DayOfWeekSelectListener listener;

  public void setUserActionListener(DayOfWeekSelectListener listener) {
    this.listener = listener;
  }

  /**
   * Each mask uses the same positions as setDayOfWeek, so Monday sends "0100000" because Monday is
   * index 1. Every tap therefore reports exactly one set position, and nothing is sent while no
   * listener is registered.
   */
  public OnClickListener clickListener = view -> {
    if(listener == null) return;

    if(view.getId() == mondayView.getId()) listener.onDayOfWeekSelected("0100000");
    else if(view.getId() == tuesdayView.getId()) listener.onDayOfWeekSelected("0010000");
    else if(view.getId() == wednesdayView.getId()) listener.onDayOfWeekSelected("0001000");
    else if(view.getId() == thursdayView.getId()) listener.onDayOfWeekSelected("0000100");
    else if(view.getId() == fridayView.getId()) listener.onDayOfWeekSelected("0000010");
    else if(view.getId() == saturdayView.getId()) listener.onDayOfWeekSelected("0000001");
    else if(view.getId() == sundayView.getId()) listener.onDayOfWeekSelected("1000000");
  };

  /* view controller */

  public void setDayOfWeek(String days) {
    // A null mask leaves every day as it was.
    if(days == null) return;

    // Only positions 0 to 6 map to a day. A shorter mask such as "101" updates Sunday through
    // Tuesday and leaves Wednesday through Saturday unchanged, and characters past index 6 are
    // ignored.
    for(int index = 0; index < days.length(); index++) {
      if('1' == days.charAt(index)) {
        if(index == 0) {
          sundayView.setSelected(true);
          sundayLine.setVisibility(VISIBLE);
        } else if(1 == index) {
          mondayView.setSelected(true);
          mondayLine.setVisibility(VISIBLE);
        } else if(2 == index) {
          tuesdayView.setSelected(true);
          tuesdayLine.setVisibility(VISIBLE);
        } else if(3 == index) {
          wednesdayView.setSelected(true);
          wednesdayLine.setVisibility(VISIBLE);
        } else if(4 == index) {
          thursdayView.setSelected(true);
          thursdayLine.setVisibility(VISIBLE);
        } else if(5 == index) {
          fridayView.setSelected(true);
          fridayLine.setVisibility(VISIBLE);
        } else if(6 == index) {
          saturdayView.setSelected(true);
          saturdayLine.setVisibility(VISIBLE);
        }
      } else {
        // Any character other than '1', such as '0' or a space, clears the day. For example,
        // "1000001" selects Sunday and Saturday and clears the other five.
        if(index == 0) {
          sundayView.setSelected(false);
          sundayLine.setVisibility(INVISIBLE);
        } else if(1 == index) {
          mondayView.setSelected(false);
          mondayLine.setVisibility(INVISIBLE);
        } else if(2 == index) {
          tuesdayView.setSelected(false);
          tuesdayLine.setVisibility(INVISIBLE);
        } else if(3 == index) {
          wednesdayView.setSelected(false);
          wednesdayLine.setVisibility(INVISIBLE);
        } else if(4 == index) {
          thursdayView.setSelected(false);
          thursdayLine.setVisibility(INVISIBLE);
        } else if(5 == index) {
          fridayView.setSelected(false);
          fridayLine.setVisibility(INVISIBLE);
        } else if(6 == index) {
          saturdayView.setSelected(false);
          saturdayLine.setVisibility(INVISIBLE);
        }
      }
    }
  }
}
