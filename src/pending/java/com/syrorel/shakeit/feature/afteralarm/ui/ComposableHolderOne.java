package com.syrorel.shakeit.feature.afteralarm.ui;

/**
 * Holds a composable lambda built once in the static initializer and shared by all callers.
 */
public abstract class ComposableHolderOne {
  public static final androidx.compose.runtime.internal.c_2 lambda;

  static {
    AfterAlarmLambda afterAlarmLambda = AfterAlarmLambda.MESSAGE;
    lambda = new androidx.compose.runtime.internal.c_2(336864683, afterAlarmLambda, false);
  }
}
