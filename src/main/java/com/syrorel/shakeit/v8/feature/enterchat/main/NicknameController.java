package com.syrorel.shakeit.v8.feature.enterchat.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NicknameController {
    public final Object owner;

    public NicknameController(Object owner) {
        this.owner = owner;
    }

    /**
     * Stores the nickname right away so the UI reflects it, then runs the slower set-nickname work
     * in the view model scope.
     */
    public void setNickname(String newNickname) {
        // The owner must be an EnterChatViewModel, otherwise this cast throws.
        EnterChatViewModel viewModel = (EnterChatViewModel) owner;
        viewModel.nickname.setValue(newNickname);
        BuildersKt.launch(viewModel.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PerformSetNicknameKt.performSetNickname(viewModel, newNickname, (Continuation) continuation));
    }

    /** The locale selector's first button: no locale of its own, the app's default language. */
    public void onDefaultLocaleClick() {
        ((EnterChatViewModel) owner).locale.setValue(null);
    }

    /** The locale selector's second button: the device's locale. */
    public void onDeviceLocaleClick() {
        ((EnterChatViewModel) owner).locale.setValue(java.util.Locale.getDefault());
    }
}

