/*
 * Adapts the touch mission screen to a two-argument composable function. invoke takes the changed
 * flags as a boxed Integer. When their low two bits equal 2 and the composer is skipping, it skips
 * to the group end. Otherwise it calls TouchMissionHostScreen with the view model and the start
 * and complete callbacks, passing flags 0. The constructor keeps every argument as given, and each
 * call returns Unit.
 */
package touchmission;

import androidx.compose.runtime.Composer;

import com.syrorel.shakeit.v7.presentation.mission.MissionCallbacks;
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The touch mission screen's content (kind 0): TouchMissionHostScreen over the view model. */
public final class TouchMissionHost implements Function2<Composer, Integer, Unit> {
    private final TouchMissionViewModel viewModel;
    private final MissionCallbacks callbacks;
    private final Function0<Unit> onStartMissionClick;
    private final Function0<Unit> onMissionComplete;
    private final int kind;

    public TouchMissionHost(TouchMissionViewModel viewModel, MissionCallbacks callbacks, Function0<Unit> onStartMissionClick,
            Function0<Unit> onMissionComplete, int kind) {
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.onStartMissionClick = onStartMissionClick;
        this.onMissionComplete = onMissionComplete;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TouchMissionHostContent.TouchMissionHostScreen(viewModel, onStartMissionClick, onMissionComplete, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
