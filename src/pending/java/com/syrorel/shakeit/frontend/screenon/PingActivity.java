/*
 * Starts an activity that finishes straight away in onCreate and replaces any transition animation
 * with none. createIntent adds NEW_TASK and MULTIPLE_TASK so it can be launched from a context
 * without an activity task, such as a receiver.
 */
package com.syrorel.shakeit.frontend.screenon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import b.a.a.m;

public class PingActivity extends m {

    public static Intent createIntent(Context context) {
        final Intent intent = new Intent(context, PingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        //전환 애니메이션 없애기
        super.overridePendingTransition(0, 0);
    }
}
