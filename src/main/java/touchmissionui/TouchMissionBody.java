/*
 * Acts as a scaffold body that composes nothing. invoke receives the padding, composer and changed
 * flags. When the flags masked with 0x13 equal 18 and getSkipping() is true, it skips to the group
 * end. On any other pass it returns Unit and leaves the group empty. The constructor keeps the
 * four screen parts and kind as given.
 */
package touchmissionui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import touchmission.TouchGardaVoState;
import touchmission.TouchMissionActions;
import touchmission.TouchMissionEffects;
import touchmission.TouchMissionNavigation;

/**
 * The scaffold body of MissionContent (kind 1), the touch mission screen of another version that
 * no file calls. No file of the tree holds what it drew, so it keeps the scaffold's padding and
 * draws nothing of its own; the touch mission the app runs is TouchMissionHost's.
 */
public final class TouchMissionBody implements Function3<PaddingValues, Composer, Integer, Unit> {
    private final TouchGardaVoState uiState;
    private final TouchMissionActions actions;
    private final TouchMissionNavigation navigation;
    private final TouchMissionEffects effects;
    private final int kind;

    public TouchMissionBody(TouchGardaVoState uiState, TouchMissionActions actions, TouchMissionNavigation navigation,
            TouchMissionEffects effects, int kind) {
        this.uiState = uiState;
        this.actions = actions;
        this.navigation = navigation;
        this.effects = effects;
        this.kind = kind;
    }

    @Override
    public Unit invoke(PaddingValues padding, Composer composer, Integer changed) {
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
