package app.ui;

import functions.DialogContent;
import functions.QuadFunction;

import androidx.compose.animation.e_2;
import androidx.compose.foundation.lazy.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.syrorel.shakeit.feature.afteralarm.AfterAlarmScreenKt;
import com.syrorel.shakeit.feature.alarmlist.AlarmListScreenKt;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListScreenKt;
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmScreenKt;
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryScreenKt;
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatScreen2;
import com.syrorel.shakeit.v8.feature.myday.MyDayScreenKt;
import com.syrorel.shakeit.v8.feature.sleep.main.SleepScreenKt;
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListScreenKt;

import alarm.AlarmDismisser;

import kotlin.Unit;

// Composable content selected by kind
public final class DialogContentLambda implements QuadFunction {
    public final int kind;
    public final Object content;

    /**
     * The content type depends on kind: kinds 2 and 4 need an AlarmDismisser, kind 3 needs a
     * DialogContent, and every other kind needs a DialogResultHandler. A mismatch throws
     * ClassCastException on invoke.
     */
    public DialogContentLambda(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The arguments are read the same way for every kind: p1 is the receiver scope and p3 is
        // the Composer. Only kind 3 reads p4.
        switch (this.kind) {
            case 0: {
                final e_2 $this$DialogContentComposable = (e_2)p1;
                SleepScreenKt.SleepScreen(null, null, (DialogResultHandler)this.content, (Composer)p3, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                final e_2 $this$DialogContentComposable2 = (e_2)p1;
                SleepListScreenKt.SleepListScreen(null, null, (DialogResultHandler)this.content, (Composer)p3, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                final e_2 $this$DialogContentComposable3 = (e_2)p1;
                AfterAlarmScreenKt.AfterAlarmScreen((AlarmDismisser)this.content, null, null, (Composer)p3, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                final d_2 $this$item = (d_2)p1;
                final Composer $composer = (Composer)p3;
                int dirty = ((Number)p4).intValue();
                // When the low two bits of the incoming flags are zero, the receiver's state is
                // unknown. In that case the composer is asked whether it changed, setting 4 if it
                // did and 2 if not.
                if ((dirty & 0x6) == 0x0) {
                    dirty |= (((ComposerImpl)$composer).f($this$item) ? 4 : 2);
                }
                final ComposerImpl composerImpl = (ComposerImpl)$composer;
                // Content is skipped only when the flags show no change, meaning (dirty & 0x83)
                // equals 0x82. For example, dirty 0x82 skips and dirty 0x86 recomposes.
                if (composerImpl.N(dirty & 0x1, (dirty & 0x83) != 0x82)) {
                    ((DialogContent)this.content).invoke($this$item, composerImpl, dirty & 0xE);
                }
                else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final e_2 $this$DialogContentComposable4 = (e_2)p1;
                AlarmListScreenKt.AlarmListScreen(null, null, (AlarmDismisser)this.content, (Composer)p3, 0);
                return Unit.INSTANCE;
            }
            case 5: {
                final e_2 $this$DialogContentComposable5 = (e_2)p1;
                DiaryListScreenKt.DiaryListScreen(null, (DialogResultHandler)this.content, (Composer)p3, 0);
                return Unit.INSTANCE;
            }
            case 6: {
                final e_2 $this$DialogContentComposable6 = (e_2)p1;
                EditAlarmScreenKt.EditAlarmScreen(null, (DialogResultHandler)this.content, (Composer)p3, 0);
                return Unit.INSTANCE;
            }
            case 7: {
                final e_2 $this$DialogContentComposable7 = (e_2)p1;
                EditDiaryScreenKt.EditDiaryScreen(null, (DialogResultHandler)this.content, (Composer)p3, 0);
                return Unit.INSTANCE;
            }
            case 8: {
                final e_2 $this$DialogContentComposable8 = (e_2)p1;
                EnterChatScreen2.EnterChatScreen(null, null, (DialogResultHandler)this.content, (Composer)p3, 0);
                return Unit.INSTANCE;
            }
            // Any kind above 8 falls through to MyDayScreen, so new kinds need their own case.
            default: {
                final e_2 $this$DialogContentComposable9 = (e_2)p1;
                MyDayScreenKt.MyDayScreen(null, null, (DialogResultHandler)this.content, (Composer)p3, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
