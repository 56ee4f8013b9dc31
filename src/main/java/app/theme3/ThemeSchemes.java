/*
 * Two shared CalendarColors instances, built with arguments 1 and 0, which AppTheme chooses
 * between.
 */
package app.theme3;

public abstract class ThemeSchemes {

    public static final CalendarColors lightScheme = new CalendarColors(1);

    public static final CalendarColors darkScheme = new CalendarColors(0);

}
