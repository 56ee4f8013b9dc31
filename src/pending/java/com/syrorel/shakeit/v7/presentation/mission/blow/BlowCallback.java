/*
 * Two one-argument actions on the blow mission activity, selected by kind, and both return Unit.
 * Kind 0 passes a Boolean to BaseMissionActivity.dismiss. Any other kind shows a count in a short
 * toast.
 */
package com.syrorel.shakeit.v7.presentation.mission.blow;

import android.content.Context;
import android.widget.Toast;

import java.text.NumberFormat;

import kotlin.Unit;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.v7.presentation.mission.BaseMissionActivity;

public final class BlowCallback implements S9.l_2 {
  public final int kind;
  public final BlowMissionActivity activity;

  public BlowCallback(BlowMissionActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object object) {
    Object result;
    switch (kind) {
      case 0:
        boolean dismiss = ((Boolean) object).booleanValue();
        int stable = BlowMissionActivity.$stable;
        ((BaseMissionActivity) this.activity).dismiss(dismiss);
        result = Unit.INSTANCE;
        break;
      default:
        // The argument must be an Integer. A null value fails when it is unboxed on the next line.
        // NumberFormat applies locale grouping, so 1234 shows as "1,234" in a US locale, inserted
        // into R.string.detects.
        Integer blownCount = (Integer) object;
        blownCount.intValue();
        String format = NumberFormat.getInstance().format(blownCount);
        Toast.makeText((Context) this.activity, (CharSequence) this.activity.getString(R.string.detects, format), Toast.LENGTH_SHORT).show();
        result = Unit.INSTANCE;
        break;
    }
    return result;
  }
}
