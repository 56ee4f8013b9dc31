/*
 * Compose content lambda that draws the sleep mode label from the permission holder and skips
 * redrawing when Compose allows it.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

import androidx.compose.runtime.Composer;

import ad.banner.WireFormatUtil;
import functions.BiCallback;

import kotlin.Unit;

public final class SleepScreenContent2
implements BiCallback
{
  public final SleepScreenActions actions;

  public SleepScreenContent2(SleepScreenActions actions)
  {
    this.actions = actions;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg)
  {
    Composer composer = (Composer)composerArg;
    Composer composerImpl;
    // Skips only when the low two changed bits equal 2 and the composer permits skipping; a
    // changedArg of 3 gives 3, so the label is drawn.
    if ((((Number)changedArg).intValue() & 0x3) == 2 && (composerImpl = composer).getSkipping())
    {
      composerImpl.skipToGroupEnd();
    }
    else
    {
      WireFormatUtil.SleepModeLabel(this.actions.permissionHolder, composer, 0);
    }
    return Unit.INSTANCE;
  }
}
