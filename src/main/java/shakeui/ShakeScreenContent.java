/*
 * Draws the shake mission screen for one view model each time Compose calls it with a composer and
 * a change mask. It skips when nothing changed. Otherwise it starts the view model's effect, reads
 * the lifecycle owner, and turns the progress stream and the ad info into states. It then hands
 * these, with the alarm and two callbacks, to ShakeMissionScreen. The fields are set once in the
 * constructor and only read during composition.
 */
package shakeui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo;
import com.syrorel.shakeit.v7.presentation.mission.shake.ShakeMissionViewModel;
import com.syrorel.shakeit.v7.presentation.mission.shake.screen.ShakeMissionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The shake mission screen's content inside the app style (the optimizer's merged lambda; kind 1
 * is the only one the callers make): the view model's alarm and progress with the ad under the
 * animation. The screen's start effect runs once per view model; leaving for the ad starts the
 * dismiss timer and coming back from it cancels the dismissal. The dismiss and count handlers are
 * kept for the screen's other parts.
 */
public final class ShakeScreenContent implements Function2<Composer, Integer, Unit> {
    public final ShakeMissionViewModel viewModel;
    public final AdViewInfo args;
    public final Function0 firstAction;
    public final Function1 firstHandler;
    public final Function0 secondAction;
    public final Function2 pairHandler;
    public final Function1 secondHandler;
    public final int kind;

    public ShakeScreenContent(ShakeMissionViewModel viewModel, AdViewInfo args, Function0 firstAction, Function1 firstHandler,
            Function0 secondAction, Function2 pairHandler, Function1 secondHandler, int kind) {
        this.viewModel = viewModel;
        this.args = args;
        this.firstAction = firstAction;
        this.firstHandler = firstHandler;
        this.secondAction = secondAction;
        this.pairHandler = pairHandler;
        this.secondHandler = secondHandler;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer changed) {
        // When the low two change bits equal 2, no argument changed; with a skipping composer the
        // last output stays and nothing below runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Keyed on viewModel, so recomposing with the same one keeps the running effect, while a
        // new one cancels it and runs pairHandler again as the coroutine body.
        EffectsKt.LaunchedEffect(viewModel, pairHandler, composer, 0);
        LifecycleOwner owner = composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        State<Float> progress = SnapshotStateKt.collectAsState(viewModel.getProgress(), null, composer, 0, 1);
        // Wrapping args lets the screen read the newest ad info through a State whose identity
        // stays the same across recompositions.
        State<AdViewInfo> adViewInfo = SnapshotStateKt.rememberUpdatedState(args, composer, 0);
        // The sixth argument is a callback that does nothing.
        ShakeMissionScreenKt.ShakeMissionScreen(owner, viewModel.getAlarmEntity(), progress, adViewInfo,
                firstAction, () -> Unit.INSTANCE, secondAction, composer, 0);
        return Unit.INSTANCE;
    }
}
