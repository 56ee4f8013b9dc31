/*
 * Immutable value holding a year, month and day as plain ints, with equality compared field by
 * field and a hash that matches it. No range checks are made, so zero, negative or out-of-range
 * values are stored as given.
 */
package com.syrorel.shakeit.feature.afteralarm;

public final class Date2 {
  public final int year;
  public final int month;
  public final int day;

  public Date2(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }
  
  @Override public final String toString() {
    return "Date(year=" + year + ", month=" + month + ", day=" + day + ")";
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Date2)) return false;
    Date2 o = (Date2) other;
    if (this.year != o.year) return false;
    if (this.month != o.month) return false;
    if (this.day != o.day) return false;
    return true;
  }

  @Override public final int hashCode() {
    // Folds the three fields with multiplier 31. For example, year 10, month 3 and day 4 give
    // (10*31+3)*31+4 = 9707. Large values wrap on int overflow, but equal objects still hash the
    // same.
    return ((this.year * 31 + this.month) * 31 + this.day);
  }
}
