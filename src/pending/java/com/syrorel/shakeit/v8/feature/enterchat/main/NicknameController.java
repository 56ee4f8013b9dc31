package com.syrorel.shakeit.v8.feature.enterchat.main;

import kotlinx.coroutines.G_2;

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
        viewModel.nickname.k(null, newNickname);
        G_2.B(viewModel.scope(), null, null, new EnterChatViewModel$performSetNickname$1(viewModel, newNickname, null), 3);
    }
}
