/*
 * Turns an index, a CalendarView or a regex match into a value taken from one shared list, with
 * mode choosing the conversion. Modes 0 and 1 read a field of the element at an Integer index.
 * Mode 2 configures a calendar around the month of one DailyStepCount, and any other mode picks a
 * CharSequence by a number captured in a match.
 */
package app.grid;

import functions.Callback;

import com.android.billingclient.api.m_2;
import com.kizitonwose.calendarview.CalendarView;

import j$.time.YearMonth;

import java.util.Calendar;
import java.util.List;

import datetime.LocalDateCompanion;

import kotlin.Unit;
import kotlin.collections.q_2;
import kotlin.text.n_2;
import kotlin.text.p_2;

import kotlinx.datetime.LocalDate;

import steps.DailyStepCount;

import attributes.AttributeUtils;

import calendarutil.CalendarHelper;

public final class LookupLambda implements Callback {
    public final int mode;
    public final List items;

    public LookupLambda(List list, int i) {
        this.mode = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return ((m_2) this.items.get(((Integer) obj).intValue())).c;
            case 1:
                return ((DailyStepCount) this.items.get(((Integer) obj).intValue())).date;
            case 2:
                CalendarView calendarView = (CalendarView) obj;
                // If q_2.n0 yields null, or the chosen entry has no date, yearMonth stays null and
                // the current month is used instead.
                DailyStepCount dailyStepCount = (DailyStepCount) q_2.n0(this.items);
                YearMonth yearMonth = null;
                if (dailyStepCount != null) {
                    LocalDate localDate = dailyStepCount.date;
                    if (localDate != null) {
                        yearMonth = com.google.firebase.b_2.r(localDate).getValue$kotlinx_datetime();
                    }
                }
                if (yearMonth == null) {
                    LocalDateCompanion localDateCompanion = LocalDate.Companion;
                    yearMonth = com.google.firebase.b_2.r(AttributeUtils.today()).getValue$kotlinx_datetime();
                }
                // The start and end month are the same, so the calendar holds that single month,
                // and its weeks begin on the device's default first day of the week.
                calendarView.setup(yearMonth, yearMonth, coil3.network.g_2.V(CalendarHelper.firstDayOfWeek(Calendar.getInstance().getFirstDayOfWeek())));
                calendarView.scrollToMonth(yearMonth);
                return Unit.INSTANCE;
            // A captured "3" reads index 2. A captured "0" gives index -1, and get throws.
            default:
                // Group 1 of the match is a 1-based index into the items.
                return (CharSequence) this.items.get(Integer.parseInt((String) ((n_2) ((p_2) (kotlin.text.m_2) obj).a()).get(1)) - 1);
        }
    }
}
