/*
 * Click handler bound to one ButtonLabel. It runs the label's onClick, then sets the visibility
 * state to ExpandedState.INSTANCE and the expanded state to the inverse of the label's enabled
 * flag. Both kind branches run identical code, so kind never changes the result.
 */
package com.torrovan.core.ui;

public final class ToggleActionLambdaB implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final ButtonLabel label;
    public final androidx.compose.runtime.MutableState visibilityState;
    public final androidx.compose.runtime.MutableState expandedState;


    public ToggleActionLambdaB(ButtonLabel action_button_enabled_state, androidx.compose.runtime.MutableState action_button_visibility_state, androidx.compose.runtime.MutableState action_button_expanded_state, int n) {
        this.kind = n;
        this.label = action_button_enabled_state;
        this.visibilityState = action_button_visibility_state;
        this.expandedState = action_button_expanded_state;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                ButtonLabel action_button_enabled_state = this.label;
                action_button_enabled_state.onClick.invoke();
                visibilityState.setValue(ExpandedState.INSTANCE);
                // enabled is read after onClick returns, so enabled false yields expandedState
                // true. If onClick throws, neither state is written.
                expandedState.setValue(Boolean.valueOf(!action_button_enabled_state.enabled));
                break;
            // Any kind other than 0 repeats the kind-0 steps exactly.
            default:
                ButtonLabel action_button_enabled_state3 = this.label;
                action_button_enabled_state3.onClick.invoke();
                visibilityState.setValue(ExpandedState.INSTANCE);
                expandedState.setValue(Boolean.valueOf(!action_button_enabled_state3.enabled));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

}
