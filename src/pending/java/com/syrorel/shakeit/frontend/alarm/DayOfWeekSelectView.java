/*
 * Lets the user toggle each day of the week and encodes the choice as a seven-character string of
 * '1' and '0', Sunday first. initView inflates the layout, looks up one day view and one underline
 * view per day, and attaches a single shared click listener to all seven day views. A click flips
 * that day's selected flag and shows or hides its underline. setSelectedDays applies a stored
 * string in the same way, and getSelectedDays reads the selected flags back in the same
 * Sunday-to-Saturday order, so both sides of the string format must keep that order.
 */
package com.syrorel.shakeit.frontend.alarm;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.R;

/**
 * 알람 설정 시, 요일을 선택하는 View
 */
public class DayOfWeekSelectView extends RelativeLayout {
    /**
     * Tappable cells, one per day; their selected flag is the only state getSelectedDays reads.
     */
    public View sundayView;
    public View mondayView;
    public View tuesdayView;
    public View wednesdayView;
    public View thursdayView;
    public View fridayView;
    public View saturdayView;

    /**
     * Underline views paired with the day cells; they are visible exactly while the matching day
     * is selected, kept in step by the click listener and setSelectedDays.
     */
    public View lineSunday;
    public View lineMonday;
    public View lineTuesday;
    public View lineWednesday;
    public View lineThursday;
    public View lineFriday;
    public View lineSaturday;

    /**
     * Field initializers, including dayClickListener, run after super() and before this body, so
     * the listener already exists when initView registers it; the nulls set here are replaced by
     * initView's lookups.
     */
    public DayOfWeekSelectView(Context context) {
        super(context);
        sundayView = null;
        mondayView = null;
        tuesdayView = null;
        wednesdayView = null;
        thursdayView = null;
        fridayView = null;
        saturdayView = null;

        lineSunday = null;
        lineMonday = null;
        lineTuesday = null;
        lineWednesday = null;
        lineThursday = null;
        lineFriday = null;
        lineSaturday = null;
        initView(context);
    }

    public DayOfWeekSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sundayView = null;
        mondayView = null;
        tuesdayView = null;
        wednesdayView = null;
        thursdayView = null;
        fridayView = null;
        saturdayView = null;

        lineSunday = null;
        lineMonday = null;
        lineTuesday = null;
        lineWednesday = null;
        lineThursday = null;
        lineFriday = null;
        lineSaturday = null;
        initView(context);
    }

    public DayOfWeekSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sundayView = null;
        mondayView = null;
        tuesdayView = null;
        wednesdayView = null;
        thursdayView = null;
        fridayView = null;
        saturdayView = null;

        lineSunday = null;
        lineMonday = null;
        lineTuesday = null;
        lineWednesday = null;
        lineThursday = null;
        lineFriday = null;
        lineSaturday = null;
        initView(context);
    }

    /**
     * 현재 선택된 요일을 가져옵니다.
     * @return 요일별로(일요일부터 토요일까지) '1'또는 '0'을 나열한 문자열을 반환합니다.
     */
    public String getSelectedDays() {
        // Builds the string one character per day in fixed order; for example, Monday and Friday
        // selected gives "0100010". Every day view must be non-null, so initView has to run first.
        StringBuilder selectedDays = new StringBuilder();
        if (sundayView.isSelected()) {
            selectedDays.append('1');
        } else {
            selectedDays.append('0');
        }
        if (mondayView.isSelected()) {
            selectedDays.append('1');
        } else {
            selectedDays.append('0');
        }
        if (tuesdayView.isSelected()) {
            selectedDays.append('1');
        } else {
            selectedDays.append('0');
        }
        if (wednesdayView.isSelected()) {
            selectedDays.append('1');
        } else {
            selectedDays.append('0');
        }
        if (thursdayView.isSelected()) {
            selectedDays.append('1');
        } else {
            selectedDays.append('0');
        }
        if (fridayView.isSelected()) {
            selectedDays.append('1');
        } else {
            selectedDays.append('0');
        }
        if (saturdayView.isSelected()) {
            selectedDays.append('1');
        } else {
            selectedDays.append('0');
        }
        return selectedDays.toString();
    }

    /**
     * Inflates into this view itself (attach is true), then looks up children by id; this only
     * works if the layout defines every id used below.
     */
    public final void initView(Context context) {
        this.setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.day_of_week_select_view, this, true);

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

        // One listener serves all seven days and tells them apart by view id at click time.
        sundayView.setOnClickListener(dayClickListener);
        mondayView.setOnClickListener(dayClickListener);
        tuesdayView.setOnClickListener(dayClickListener);
        wednesdayView.setOnClickListener(dayClickListener);
        thursdayView.setOnClickListener(dayClickListener);
        fridayView.setOnClickListener(dayClickListener);
        saturdayView.setOnClickListener(dayClickListener);
    }

    /**
     * 미리 선택되어 있는 요일 값 세팅
     * @param selectedDays 일요일부터 토요일까지 순서대로 선택된 요일을 나타내는 문자열.
     */
    public void setSelectedDays(String selectedDays) {
        // Index i maps to a day, with 0 as Sunday and 6 as Saturday; characters past index 6 match
        // no branch and are ignored. A string shorter than seven leaves the remaining days as they
        // were. For example, "101" selects Sunday, clears Monday, selects Tuesday and leaves
        // Wednesday through Saturday unchanged.
        for (int i = 0; i < selectedDays.length(); i++) {
            if ('1' == selectedDays.charAt(i)) {
                if (0 == i) {
                    sundayView.setSelected(true);
                    lineSunday.setVisibility(View.VISIBLE);
                } else if (1 == i) {
                    mondayView.setSelected(true);
                    lineMonday.setVisibility(View.VISIBLE);
                } else if (2 == i) {
                    tuesdayView.setSelected(true);
                    lineTuesday.setVisibility(View.VISIBLE);
                } else if (3 == i) {
                    wednesdayView.setSelected(true);
                    lineWednesday.setVisibility(View.VISIBLE);
                } else if (4 == i) {
                    thursdayView.setSelected(true);
                    lineThursday.setVisibility(View.VISIBLE);
                } else if (5 == i) {
                    fridayView.setSelected(true);
                    lineFriday.setVisibility(View.VISIBLE);
                } else if (6 == i) {
                    saturdayView.setSelected(true);
                    lineSaturday.setVisibility(View.VISIBLE);
                }
            } else {
                // Any character other than '1' clears the day, so '0', a space or a letter all
                // deselect it.
                if (0 == i) {
                    sundayView.setSelected(false);
                    lineSunday.setVisibility(View.INVISIBLE);
                } else if (1 == i) {
                    mondayView.setSelected(false);
                    lineMonday.setVisibility(View.INVISIBLE);
                } else if (2 == i) {
                    tuesdayView.setSelected(false);
                    lineTuesday.setVisibility(View.INVISIBLE);
                } else if (3 == i) {
                    wednesdayView.setSelected(false);
                    lineWednesday.setVisibility(View.INVISIBLE);
                } else if (4 == i) {
                    thursdayView.setSelected(false);
                    lineThursday.setVisibility(View.INVISIBLE);
                } else if (5 == i) {
                    fridayView.setSelected(false);
                    lineFriday.setVisibility(View.INVISIBLE);
                } else if (6 == i) {
                    saturdayView.setSelected(false);
                    lineSaturday.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Toggles the clicked view first, then matches its id against the fields to find which
     * underline to update; the underline follows the new selected state. A view whose id matches
     * no day is still toggled but has no underline changed.
     */
    public OnClickListener dayClickListener = view -> {
        view.setSelected(!view.isSelected());
        // The fields are read when the click happens, not when the lambda is created, so they hold
        // the views that initView looked up.
        if (view.getId() == mondayView.getId()) {
            lineMonday.setVisibility((view.isSelected()) ? View.VISIBLE : View.INVISIBLE);
        } else if (view.getId() == tuesdayView.getId()) {
            lineTuesday.setVisibility((view.isSelected()) ? View.VISIBLE : View.INVISIBLE);
        } else if (view.getId() == wednesdayView.getId()) {
            lineWednesday.setVisibility((view.isSelected()) ? View.VISIBLE : View.INVISIBLE);
        } else if (view.getId() == thursdayView.getId()) {
            lineThursday.setVisibility((view.isSelected()) ? View.VISIBLE : View.INVISIBLE);
        } else if (view.getId() == fridayView.getId()) {
            lineFriday.setVisibility((view.isSelected()) ? View.VISIBLE : View.INVISIBLE);
        } else if (view.getId() == saturdayView.getId()) {
            lineSaturday.setVisibility((view.isSelected()) ? View.VISIBLE : View.INVISIBLE);
        } else if (view.getId() == sundayView.getId()) {
            lineSunday.setVisibility((view.isSelected()) ? View.VISIBLE : View.INVISIBLE);
        }
    };
}
