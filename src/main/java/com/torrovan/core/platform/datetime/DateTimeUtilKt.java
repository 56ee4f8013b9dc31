/*
 * Turns kotlinx.datetime values into locale-formatted strings and exposes two Flow<Unit> streams
 * built with callbackFlow. Time formatters go through formatLocalTime, which attaches today's date
 * and applies a SimpleDateFormat pattern in the default locale. is24HourClock picks the hour
 * pattern from the system setting via AppContextHolder.application, which must be set first or the
 * call throws.
 */
package com.torrovan.core.platform.datetime;

import android.content.Context;

import android.app.Application;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.datetime.DayOfWeek;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.LocalTime;

import startup.AppContextHolder;
import clock.ClockUtil;
import conversion.DateConversions;

public abstract class DateTimeUtilKt {
	public static final String formatDayOfWeek(DayOfWeek $this$formatDayOfWeek, String pattern) {
		DateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		// Field 3 is Calendar.WEEK_OF_YEAR, pinned to week 2 so only the weekday set below
		// matters.
		calendar.set(3, 2);
		// Field 7 is Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7); e.g. MONDAY sets 2, and
		// pattern "EEEE" gives "Monday" in English.
		switch ($this$formatDayOfWeek) {
			case MONDAY:
				calendar.set(7, 2);
				break;
			case TUESDAY:
				calendar.set(7, 3);
				break;
			case WEDNESDAY:
				calendar.set(7, 4);
				break;
			case THURSDAY:
				calendar.set(7, 5);
				break;
			case FRIDAY:
				calendar.set(7, 6);
				break;
			case SATURDAY:
				calendar.set(7, 7);
				break;
			case SUNDAY:
				calendar.set(7, 1);
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		return formatter.format(calendar.getTime());
	}
	
	public static final String formatTimeOfDay(LocalTime $this$formatTimeOfDay, boolean isAuto) {
		// In 24-hour mode isAuto is ignored, e.g. 14:05 gives "14:05"; otherwise isAuto adds the
		// marker: "2:05 PM" with it, "2:05" without.
		if (is24HourClock()) {
			String str = is24HourClock() ? "HH" : "h";
			return formatLocalTime($this$formatTimeOfDay, str + ":mm");
		}
		if (isAuto) {
			String str = is24HourClock() ? "HH" : "h";
			return formatLocalTime($this$formatTimeOfDay, str + ":mm a");
		}
		String str = is24HourClock() ? "HH" : "h";
		return formatLocalTime($this$formatTimeOfDay, str + ":mm");
	}
	
	public static final String formatLocalTime(LocalTime time, String pattern) {
		LocalDate date = ClockUtil.today();
		Date javaDate = DateConversions.toJavaDate(new LocalDateTime(date, time));
		Locale locale = Locale.getDefault();
		return new SimpleDateFormat(pattern, locale).format(javaDate);
	}
	
	public static final Flow<Unit> getDateChangedFlow(Context context) {
		return FlowKt.callbackFlow(new DateTimeUtilKt$getDateChangedFlow$1(context, null));
	}
	
	public static final String dayOfWeekNarrowName(DayOfWeek $this$dayOfWeekNarrowName) {
		int dow = 0;
		switch ($this$dayOfWeekNarrowName) {
			case MONDAY:
				dow = 2;
				break;
			case TUESDAY:
				dow = 3;
				break;
			case WEDNESDAY:
				dow = 4;
				break;
			case THURSDAY:
				dow = 5;
				break;
			case FRIDAY:
				dow = 6;
				break;
			case SATURDAY:
				dow = 7;
				break;
			case SUNDAY:
				dow = 1;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		// dow follows the Calendar.DAY_OF_WEEK numbering and month 6 is July (months start at 0),
		// so MONDAY gives July 21 and "ccccc" yields a narrow name such as "M".
		SimpleDateFormat dateFormat = new SimpleDateFormat("ccccc", Locale.getDefault());
		// July 20, 2014 was a Sunday
		return dateFormat.format(new GregorianCalendar(2014, 6, 19 + dow).getTime());
	}
	
	public static final boolean is24HourClock() {
		try {
			Application application = AppContextHolder.application;
			if (application == null) {
				throw new Exception("Application context isn't initialized");
			}
			return android.text.format.DateFormat.is24HourFormat(application);
		} catch (Throwable thrown) {
			// Any failure, including the missing context, escapes as the original throwable,
			// unwrapped.
			throw sneakyRethrow(thrown);
		}
	}
	
	public static final Flow<Unit> timeTickStream() {
		// The callbackFlow producer runs on the main thread, whatever dispatcher collects it.
		return FlowKt.flowOn(FlowKt.callbackFlow(new DateTimeUtilKt$timeTickStream$1(null)), Dispatchers.getMain());
	}
	
	public static final String formatHour(int $this$formatHour) {
		String str = is24HourClock() ? "HH" : "h";
		// The hour must be 0-23 or LocalTime rejects it; e.g. 13 gives "13" in 24-hour mode, else
		// "1".
		return formatLocalTime(new LocalTime($this$formatHour, 0, 0, 0), str);
	}
	
	// Rethrows any throwable, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
