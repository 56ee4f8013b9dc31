/*
 * Turns a kind number and one content object into a single four-argument composable callback, so
 * one class can stand for several screens. invoke switches on kind: kinds 0, 1 and 5 to 8 and the
 * default case hand content, as a DialogResultHandler, to a screen. Kinds 2 and 4 pass it as an
 * AlarmDismisser, and kind 3 runs it as DialogContent inside a lazy list item. The composer always
 * arrives as the third argument. Kind and content are fixed at construction, so they must match or
 * the casts in invoke fail.
 */
package app.ui;

import functions.DialogContent;
import functions.QuadFunction;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.syrorel.shakeit.feature.afteralarm.AfterAlarmScreenKt;
import com.syrorel.shakeit.feature.alarmlist.AlarmListScreenKt;
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListScreenKt;
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmScreenKt;
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryScreenKt;
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatScreen2Kt;
import com.syrorel.shakeit.v8.feature.myday.MyDayScreenKt;
import com.syrorel.shakeit.v8.feature.sleep.main.SleepScreenKt;
import com.syrorel.shakeit.v8.feature.sleeplist.main.SleepListScreenKt;

import dismissal.AlarmDismisser;

import kotlin.Unit;

// Composable content selected by kind
public final class DialogContentLambda implements QuadFunction {
    /**
     * Set at construction. Values 0 to 8 pick a case, and anything else falls to the my-day
     * screen.
     */
    public final int kind;
    /**
     * Its runtime type must fit kind or invoke throws ClassCastException: DialogResultHandler for
     * 0, 1, 5 and up; AlarmDismisser for 2 and 4; DialogContent for 3.
     */
    public final Object content;

    /**
     * Content comes first and kind second, the reverse of the field order.
     */
    public DialogContentLambda(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // p1 is the receiver scope, p3 the Composer and p4 the changed-flags int. No case reads
        // p2, only case 3 reads p4, and every case returns Unit.
        switch (this.kind) {
            case 0: {
                // The receiver is cast but not passed on, so a receiver of the wrong type still
                // throws here.
                final AnimatedContentScope $this$DialogContentComposable = (AnimatedContentScope)p1;
                // Changed flags 0 leave the screen to compare its own inputs. Default mask 3 sets
                // bits 0 and 1, so the two null arguments take their declared defaults and only
                // the handler is supplied.
                SleepScreenKt.SleepScreen(null, null, (DialogResultHandler)this.content, (Composer)p3, 0, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                final AnimatedContentScope $this$DialogContentComposable2 = (AnimatedContentScope)p1;
                SleepListScreenKt.SleepListScreen(null, null, (DialogResultHandler)this.content, (Composer)p3, 0, 3);
                return Unit.INSTANCE;
            }
            case 2: {
                final AnimatedContentScope $this$DialogContentComposable3 = (AnimatedContentScope)p1;
                // Mask 6 sets bits 1 and 2, so here the second and third arguments default while
                // the first, the dismisser, is given.
                AfterAlarmScreenKt.AfterAlarmScreen((AlarmDismisser)this.content, null, null, (Composer)p3, 0, 6);
                return Unit.INSTANCE;
            }
            case 3: {
                final LazyItemScope $this$item = (LazyItemScope)p1;
                final Composer $composer = (Composer)p3;
                // p4 carries the caller's flags. When its scope bits (0x6) are 0 the state is
                // unknown and is worked out here: 4 if the composer sees a different scope, 2 if
                // it is the same.
                int dirty = ((Number)p4).intValue();
                if ((dirty & 0x6) == 0x0) {
                    dirty |= ($composer.changed($this$item) ? 4 : 2);
                }
                final Composer composerImpl = $composer;
                // Worked case: p4 = 0 and an unchanged scope give dirty = 2, and 2 & 0x83 = 2, not
                // 0x82, so the content runs. The composer may skip only when bits 0x80 and 0x2 are
                // set and bit 0 is clear, and bit 0 is passed on as the force flag.
                if (composerImpl.shouldExecute((dirty & 0x83) != 0x82, dirty & 0x1)) {
                    ((DialogContent)this.content).invoke($this$item, composerImpl, dirty & 0xE);
                }
                else {
                    // Skipped content keeps what it composed last time, and the composer moves on
                    // to the end of the group.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final AnimatedContentScope $this$DialogContentComposable4 = (AnimatedContentScope)p1;
                AlarmListScreenKt.AlarmListScreen(null, null, (AlarmDismisser)this.content, (Composer)p3, 0, 3);
                return Unit.INSTANCE;
            }
            case 5: {
                final AnimatedContentScope $this$DialogContentComposable5 = (AnimatedContentScope)p1;
                // These screens take one optional argument, so mask 1 defaults only the leading
                // null.
                DiaryListScreenKt.DiaryListScreen(null, (DialogResultHandler)this.content, (Composer)p3, 0, 1);
                return Unit.INSTANCE;
            }
            case 6: {
                final AnimatedContentScope $this$DialogContentComposable6 = (AnimatedContentScope)p1;
                EditAlarmScreenKt.EditAlarmScreen(null, (DialogResultHandler)this.content, (Composer)p3, 0, 1);
                return Unit.INSTANCE;
            }
            case 7: {
                final AnimatedContentScope $this$DialogContentComposable7 = (AnimatedContentScope)p1;
                EditDiaryScreenKt.EditDiaryScreen(null, (DialogResultHandler)this.content, (Composer)p3, 0, 1);
                return Unit.INSTANCE;
            }
            case 8: {
                final AnimatedContentScope $this$DialogContentComposable8 = (AnimatedContentScope)p1;
                EnterChatScreen2Kt.EnterChatScreen(null, null, (DialogResultHandler)this.content, (Composer)p3, 0, 3);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 8, negatives included, lands here on the my-day screen.
            default: {
                final AnimatedContentScope $this$DialogContentComposable9 = (AnimatedContentScope)p1;
                MyDayScreenKt.MyDayScreen(null, null, (DialogResultHandler)this.content, (Composer)p3, 0, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
