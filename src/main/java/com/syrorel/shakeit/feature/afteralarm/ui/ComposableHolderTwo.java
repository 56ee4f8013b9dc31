/*
 * Holds one ComposableLambda, built once during class initialization from AfterAlarmLambda's
 * DETAIL content, with a fixed key and the tracked flag off.
 */
package com.syrorel.shakeit.feature.afteralarm.ui;

public abstract class ComposableHolderTwo {
  public static final androidx.compose.runtime.internal.ComposableLambda lambda;

  static {
    Object afterAlarmLambda = AfterAlarmLambda.INSTANCE.getDETAIL();
    lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(678090668, false, afterAlarmLambda);
  }
}
