package com.syrorel.shakeit.v8.feature.diarylist.main.ui;

public abstract class DiaryListComposables {

    /**
     * A single shared composable lambda that only draws the weekday header.
     */
    public static final androidx.compose.runtime.internal.c_2 diaryListContent =
            new androidx.compose.runtime.internal.c_2(709481238, DiaryListPlaceholder.INSTANCE, false);
}
