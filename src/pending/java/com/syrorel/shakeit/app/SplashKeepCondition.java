/*
 * Captures two times, the activity and a flag. Each call to b() returns
 * MainActivity$onCreate$1.shouldKeepOnScreen for those same values. The fields are final, so only
 * that method's own checks can change the answer between calls.
 */
package com.syrorel.shakeit.app;

import androidx.core.splashscreen.h_2;

public final class SplashKeepCondition implements h_2 {
    public final long startTime;
    public final long endTime;
    public final MainActivity activity;
    public final boolean flag;

    public SplashKeepCondition(long startTime, long endTime, MainActivity activity, boolean flag) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final boolean b() {
        return MainActivity$onCreate$1.shouldKeepOnScreen(startTime, endTime, activity, flag);
    }
}
