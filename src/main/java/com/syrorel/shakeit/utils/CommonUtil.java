/*
 * Debounces repeated taps: the first call sets a shared static flag and returns false, a timer
 * clears it one second later, and any call before then returns true.
 */
package com.syrorel.shakeit.utils;

import java.util.Timer;
import java.util.TimerTask;

public class CommonUtil {

    private static boolean sIsProcess = false;

    /**
     * 屏蔽连续点击
     * @return 是否连续点击
     **/
    public static boolean singleTouchChecker() {
        boolean result;
        if( !sIsProcess ) {
            sIsProcess = true;
            result = false;

            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    sIsProcess = false;
                }
            };
            // The delay is 1000 ms, so a second tap at 0.5 s returns true and one at 1.2 s returns
            // false.
            new Timer().schedule(task, 1000);
        } else {
            result = true;
        }

        return result;
    }

}
