/*
 * Click handler that reads a ButtonLabel from the host state and runs its onClick. It then sets
 * the visibility state to HiddenState.INSTANCE and the expanded state to the inverse of the
 * label's enabled flag. Kind 0 expects the host to be an ActionItem; any other kind expects a
 * SheetHolderB.
 */
package com.torrovan.core.ui;

public final class ToggleActionLambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final SheetHostState hostState;
    public final androidx.compose.runtime.MutableState visibilityState;
    public final androidx.compose.runtime.MutableState expandedState;


    public ToggleActionLambda(SheetHostState top_app_state, androidx.compose.runtime.MutableState action_button_visibility_state, androidx.compose.runtime.MutableState action_button_expanded_state, int n) {
        this.kind = n;
        this.hostState = top_app_state;
        this.visibilityState = action_button_visibility_state;
        this.expandedState = action_button_expanded_state;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                // The cast throws ClassCastException if hostState is not an ActionItem, before
                // onClick or either state write runs.
                ButtonLabel actionLabel = ((ActionItem)hostState).item;
                actionLabel.onClick.invoke();
                // Both state writes follow onClick, so if onClick throws, neither state changes. A
                // label with enabled true leaves expandedState false.
                visibilityState.setValue(HiddenState.INSTANCE);
                expandedState.setValue(Boolean.valueOf(!actionLabel.enabled));
                break;
            default:
                // Same steps as kind 0; only the host subtype that supplies the label differs.
                ButtonLabel sheetLabel = ((SheetHolderB)hostState).item;
                sheetLabel.onClick.invoke();
                visibilityState.setValue(HiddenState.INSTANCE);
                expandedState.setValue(Boolean.valueOf(!sheetLabel.enabled));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

}
