package com.syrorel.shakeit.feature.afteralarm.ui;

/**
 * Holds a composable lambda built once in the static initializer and shared by all callers.
 */
public abstract class ComposableHolderTwo {
  public static final androidx.compose.runtime.internal.c_2 lambda;

  static {
    AfterAlarmLambda afterAlarmLambda = AfterAlarmLambda.DETAIL;
    lambda = new androidx.compose.runtime.internal.c_2(678090668, afterAlarmLambda, false);
  }
}
