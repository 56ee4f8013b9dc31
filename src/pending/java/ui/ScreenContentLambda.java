/*
 * Wraps twelve composable calls in one two-argument callback, and an integer kind picks which one
 * runs. The constructor captures three objects and the kind. Later, invoke takes the Composer as
 * its first argument and passes the captured objects, that Composer and a fixed flag value to the
 * composable the kind selects. The captured objects are stored as plain Object and are cast only
 * when invoke runs, so each instance must be built with the order and types its branch expects.
 * Instances share no state, and each call returns Unit.
 */
package ui;

import com.syrorel.shakeit.v7.presentation.alarmtoneselect.screen.AlarmToneListLayoutKtKt;
import composables.ScreenComposables;

import app.theme3.CalendarColors;
import app.theme3.ThemeLocals;
import app.theme3.Spacing;

import holders.ValueHolder;

import functions.BiCallback;
import functions.Callback;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.Modifier;

import coil3.network.DayNamesKt;

import com.syrorel.shakeit.v7.data.model.AlarmToneInfo;
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.TitleUiState;
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionSelector;
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionListUiState;
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectGardaVoState;
import com.syrorel.shakeit.v8.feature.editdiary.main.ContentUiState;
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryActions;
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryHeaderState;
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryScreenState;
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryTopAppBarActions;
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryTopAppBarState;
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatState;
import com.syrorel.shakeit.v8.feature.enterchat.main.NicknameController;
import com.syrorel.shakeit.v8.feature.enterchat.main.NicknameInputState;
import com.syrorel.shakeit.v8.feature.myday.RewardSuccessState;

import kotlin.Unit;

import helpers.OpenUrlHelper;

import gardavo.SelectMissionScreens;

import nickname.NicknameComposables;

import rewards.RewardComposables;

/**
 * All fields are final, so one instance can be invoked any number of times, and each call passes
 * the same captured objects to the same composable.
 */
public final class ScreenContentLambda implements BiCallback {
    /**
     * value is never stored; only signal picks the branch.
     */
    public ScreenContentLambda(Object arg1, Object arg2, Object arg3, int value, int signal) {
        // The last constructor parameter becomes the kind; for example, signal 7 makes invoke call
        // ThemedContent with the colors, spacing and lambda captured here.
        this.kind = signal;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Only the switch in invoke reads this; values 0 through 10 each have their own case, negative
     * values included in none of them.
     */
    public final int kind;

    /**
     * The three captured arguments; each kind casts them to different types, so the kind and the
     * argument order given to the constructor must match the branch.
     */
    public final Object arg1, arg2, arg3;

    /**
     * The first call argument is passed on as the Composer and the second is unused. Each branch
     * re-invokes one composable with the captured arguments and a value built by y_2.K.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A captured object of the wrong type is not caught at construction; its cast in the
        // chosen branch throws ClassCastException before the composable is entered.
        switch (kind) {
            // kind 0 to 10 select fixed screens and any other kind falls to the reward branch, so
            // an out-of-range kind casts its arguments as RewardSuccessState.
            case 0: {
                int i = 1;
                // The value from updateChangedFlags becomes the callee's last int argument, after
                // the Composer, matching the order every branch uses.
                OpenUrlHelper.YearMonthPickerTitle((TitleUiState) this.arg1,
                        (ValueHolder) this.arg2,
                        (Modifier) this.arg3,
                        (Composer) arg1,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i)
                );
                break;
            }
            case 1: {
                // This branch passes the literal 1 instead of going through a local, with the same
                // result as the branches that use a local.
                SelectMissionScreens.SelectMissionContent((SelectGardaVoState) this.arg1,
                        (MissionSelector) this.arg2,
                        (Modifier) this.arg3,
                        (Composer) arg1,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)
                );
                break;
            }
            case 2: {
                int i = 1;
                // Kinds 1 and 2 both cast the second object to MissionSelector, so the same
                // selector type serves the mission content and the mission list.
                DayNamesKt.MissionList(
                        (MissionListUiState) this.arg1,
                        (MissionSelector) this.arg2,
                        (Modifier) this.arg3,
                        (Composer) arg1,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i)
                );
                break;
            }
            // Kinds 3, 6, 7, 8 and 9 pass 385 to y_2.K while the others pass 1; each number stays
            // tied to its branch and must move with it.
            case 3: {
                int i = 385;
                // Kinds 3 and 6 both expect EditDiaryActions second and differ only in the first
                // object: ContentUiState for the title field, EditDiaryScreenState for the whole
                // screen.
                androidx.databinding.AppUiHelpers.DiaryTitleField((ContentUiState) this.arg1,
                        (EditDiaryActions) this.arg2,
                        (Modifier) this.arg3,
                        (Composer) arg1,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i)
                );
                break;
            }
            case 4: {
                int i = 1;
                // Kinds 4 and 5 both cast the second object to EditDiaryTopAppBarActions, so only
                // the first object's type separates the app bar call from the header call below.
                OpenUrlHelper.EditDiaryTopAppBar(
                        (EditDiaryTopAppBarState) this.arg1,
                        (EditDiaryTopAppBarActions) this.arg2,
                        (Modifier) this.arg3,
                        (Composer) arg1,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i)
                );
                break;
            }
            case 5: {
                int i = 1;
                // The casts follow the same order as kind 4, with EditDiaryHeaderState in place of
                // the top-bar state.
                io.reactivex.internal.observers.d_2.j((EditDiaryHeaderState) this.arg1,
                        (EditDiaryTopAppBarActions) this.arg2,
                        (Modifier) this.arg3,
                        (Composer) arg1,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i)
                );
                break;
            }
            case 6: {
                int i = 385;
                ScreenComposables.EditDiaryScreen((EditDiaryScreenState) this.arg1,
                        (EditDiaryActions) this.arg2,
                        (Modifier) this.arg3,
                        (Composer) arg1,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i)
                );
                break;
            }
            // Here the third argument is a c_2 composable lambda rather than a q_2.
            case 7: {
                int i = 385;
                // The third captured object must be a ComposableLambda here, not a Modifier,
                // because it is cast to that type before ThemedContent runs.
                ThemeLocals.ThemedContent(
                        (CalendarColors) this.arg1,
                        (Spacing) this.arg2,
                        (androidx.compose.runtime.internal.ComposableLambda) this.arg3,
                        (Composer) arg1,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i)
                );
                break;
            }
            case 8: {
                int i = 385;
                // Kinds 8 and 9 share NicknameController as the second object, so one controller
                // type can be captured for both the chat screen and the nickname input.
                ScreenComposables.EnterChatScreen((EnterChatState) this.arg1,
                        (NicknameController) this.arg2,
                        (Modifier) this.arg3,
                        (Composer) arg1,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i)
                );
                break;
            }
            case 9: {
                int i = 385;
                NicknameComposables.NicknameInput((NicknameInputState) this.arg1,
                        (NicknameController) this.arg2,
                        (Modifier) this.arg3,
                        (Composer) arg1,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i)
                );
                break;
            }
            // Here the second argument is a V0_2 and the third a Callback, unlike the q_2 used
            // elsewhere.
            case 10: {
                int i = 1;
                // The captured objects here are AlarmToneInfo, then a Compose State, then a
                // Function1; no Modifier is passed in this branch.
                AlarmToneListLayoutKtKt.AlarmToneItem((AlarmToneInfo) this.arg1,
                        (State) this.arg2,
                        (kotlin.jvm.functions.Function1) this.arg3,
                        (Composer) arg1,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i)
                );
                break;
            }
            default: {
                int i = 1;
                // The second captured object is cast to the n_2 type from the datastore package,
                // and the third is a Modifier as in most branches.
                RewardComposables.RewardSuccess((RewardSuccessState) this.arg1,
                        (androidx.datastore.core.n_2) this.arg2,
                        (Modifier) this.arg3,
                        (Composer) arg1,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i)
                );
                // Each case ends with a break, so exactly one composable runs per call before
                // control reaches the shared return.
                break;
            }
        }
        // Always returns Unit.INSTANCE whatever the branch.
        return Unit.INSTANCE;
    }
}
