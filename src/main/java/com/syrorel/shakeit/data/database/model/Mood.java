/*
 * Lists six moods, each tied to a fixed int from 0 to 5 that getValue returns, along with a
 * MoodConverter companion and a cached entries list for iteration.
 */
package com.syrorel.shakeit.data.database.model;

import app.mood.convert.MoodConverter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Mood {
  Normal(0),
  Good(1),
  Happy(2),
  Angry(3),
  Depressed(4),
  Sad(5);

  public static final MoodConverter Companion = new MoodConverter();
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  Mood(int i) {
    this.value = i;
  }

  private final int value;

  public final int getValue() {
    return this.value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
