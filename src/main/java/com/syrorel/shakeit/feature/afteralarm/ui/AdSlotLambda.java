/*
 * Compose callback that calls AfterAlarmUiKt.AdSlot again with the captured ad item and modifier,
 * taking the composer as its first argument. Both switch branches make the same call, so the
 * variant value does not change what happens.
 */
package com.syrorel.shakeit.feature.afteralarm.ui;

import androidx.compose.runtime.y_2;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.core.admob.NativeAdSome;

import functions.BiCallback;

import kotlin.Unit;

public final class AdSlotLambda implements BiCallback {
  public final int variant;
  public final NativeAdSome adItem;
  public final Modifier modifier;

  /**
   * The changed argument is not stored; invoke works out the flags it passes on by itself.
   */
  public AdSlotLambda(NativeAdSome adItem, Modifier modifier, int changed, int variant) {
    this.variant = variant;
    this.adItem = adItem;
    this.modifier = modifier;
  }

  @Override public final Object invoke(Object obj, Object obj2) {
    int variant = this.variant;
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
    ((Integer) obj2).intValue();
    switch (variant) {
      case 0: {
        // Flags come from y_2.K(49) rather than from the incoming int.
        int changedFlags = y_2.K(49);
        AfterAlarmUiKt.AdSlot(this.adItem, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
      }
      default: {
        int changedFlags = y_2.K(49);
        AfterAlarmUiKt.AdSlot(this.adItem, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
