/*
 * Compose content for the blow mission screen.
 */
package com.syrorel.shakeit.v7.presentation.mission.blow;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo;
import com.syrorel.shakeit.v7.presentation.mission.BaseMissionActivity;

/**
 * Reads the current ad view info from BaseMissionActivity.eventBusFlow, tied to the lifecycle. It
 * builds five callbacks bound to the activity and passes them, with the ad info, to the final
 * call.
 */
public final class BlowMissionComposable implements S9.p_2 {
  public final BlowMissionActivity activity;

  @Override
  public final Object invoke(Object object, Object flags) {
    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) object;
    r_2 composerImpl;
    // Only when the low two bits of flags equal 2 and the composer check passes does the content
    // get skipped. For example, flags 6 gives 6 & 3 = 2, while flags 0 gives 0 and builds the
    // content.
    if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
      composerImpl.Q();
    } else {
      // The value is null when no ad is present.
      AdViewInfo adViewInfo = (AdViewInfo) androidx.lifecycle.compose.CollectAsStateWithLifecycleCalls.collect(BaseMissionActivity.eventBusFlow, composer).getValue();
      r_2 composerImpl2 = (r_2) composer;
      composerImpl2.W(5004770);
      BlowMissionActivity missionActivity = this.activity;
      boolean changed = composerImpl2.h(missionActivity);
      Object objRememberedValue = composerImpl2.K();
      V_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      // Each of the five blocks follows the same rule. It keeps the held object unless the
      // activity reference changed or the held value is the Composer's empty marker. Only in those
      // cases does it build a new object and give it to the composer.
      if (changed || objRememberedValue == empty) {
        // Kind 0 starts the dismiss timer.
        objRememberedValue = new BlowDismissAction(missionActivity, 0);
        composerImpl2.g0(objRememberedValue);
      }
      S9.a_2 blowDismissAction2 = (S9.a_2) objRememberedValue;
      composerImpl2.p(false);
      composerImpl2.W(5004770);
      boolean changed2 = composerImpl2.h(missionActivity);
      Object objRememberedValue2 = composerImpl2.K();
      if (changed2 || objRememberedValue2 == empty) {
        // Kind 0 forwards a Boolean to dismiss.
        objRememberedValue2 = new BlowCallback(missionActivity, 0);
        composerImpl2.g0(objRememberedValue2);
      }
      S9.l_2 blowCallback2 = (S9.l_2) objRememberedValue2;
      composerImpl2.p(false);
      composerImpl2.W(5004770);
      boolean changed3 = composerImpl2.h(missionActivity);
      Object objRememberedValue3 = composerImpl2.K();
      if (changed3 || objRememberedValue3 == empty) {
        // Kind 1 cancels the dismissal.
        objRememberedValue3 = new BlowDismissAction(missionActivity, 1);
        composerImpl2.g0(objRememberedValue3);
      }
      S9.a_2 blowDismissAction3 = (S9.a_2) objRememberedValue3;
      composerImpl2.p(false);
      composerImpl2.W(5004770);
      boolean changed4 = composerImpl2.h(missionActivity);
      Object objRememberedValue4 = composerImpl2.K();
      if (changed4 || objRememberedValue4 == empty) {
        objRememberedValue4 = new BlowMissionActivity$onCreate$1$4$1(missionActivity, null);
        composerImpl2.g0(objRememberedValue4);
      }
      S9.p_2 blowMissionActivity$onCreate$1$4$1 = (S9.p_2) objRememberedValue4;
      composerImpl2.p(false);
      composerImpl2.W(5004770);
      boolean changed5 = composerImpl2.h(missionActivity);
      Object objRememberedValue5 = composerImpl2.K();
      if (changed5 || objRememberedValue5 == empty) {
        // Kind 1 shows the formatted count in a toast.
        objRememberedValue5 = new BlowCallback(missionActivity, 1);
        composerImpl2.g0(objRememberedValue5);
      }
      S9.l_2 blowCallback3 = (S9.l_2) objRememberedValue5;
      composerImpl2.p(false);
      // The arguments go in this order: a null first, then the ad info, the start-timer action,
      // the dismiss callback, the cancel action, the onCreate lambda, the count toast, the
      // composer and 0.
      com.facebook.imagepipeline.nativecode.c_2.a(null, adViewInfo, blowDismissAction2, blowCallback2, blowDismissAction3, blowMissionActivity$onCreate$1$4$1, blowCallback3, composerImpl2, 0);
    }
    return Unit.INSTANCE;
  }

  /**
   * Keeps the activity that every callback built in invoke is bound to.
   */
  public BlowMissionComposable(BlowMissionActivity blowMissionActivity) {
    super();
    this.activity = blowMissionActivity;
  }
}
