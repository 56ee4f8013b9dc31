/*
 * Holds one Compose lambda instance whose body, DiaryListPlaceholder.INSTANCE, composes the
 * days-of-week header.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main.ui;

public abstract class DiaryListComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda diaryListContent =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(709481238, false, DiaryListPlaceholder.INSTANCE);
}
