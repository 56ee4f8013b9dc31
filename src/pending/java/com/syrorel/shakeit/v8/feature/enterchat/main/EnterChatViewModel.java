package com.syrorel.shakeit.v8.feature.enterchat.main;

import java.util.Locale;

import com.syrorel.shakeit.core.consent.ump.TaggedFlow;
import com.syrorel.shakeit.v7.data.repository.UserRepository;

import kotlin.random.Random;

import kotlinx.coroutines.G_2;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.k_2;

import viewmodel.BaseViewModel;

/**
 * Holds the enter chat screen state: locale, nickname with a random avatar, and one-shot result,
 * navigation and dialog events.
 */
public final class EnterChatViewModel extends BaseViewModel {
    public static final int[] avatarResIds = new int[]{2131230928, 2131230920, 2131230921, 2131230922, 2131230923, 2131230924, 2131230925, 2131230926, 2131230927, 2131230918, 2131230919};
    public final UserRepository userRepository;
    public final X0_2 locale;
    public final int avatarRes;
    public final X0_2 nickname;
    public final K0 localeState;
    public final K0 nicknameUiState;
    public final X0_2 enterChatResult;
    public final K0 enterChatResultState;
    public final X0_2 navigationEvent;
    public final K0 navigationState;
    public final X0_2 dialogEvent;
    public final K0 dialogState;

    public EnterChatViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
        this.locale = k_2.c(null);
        // Picks one avatar per view model instance, so the avatar stays fixed for the life of the
        // screen.
        avatarRes = avatarResIds[Random.Default.nextInt(avatarResIds.length)];
        this.nickname = k_2.c("");
        // The starting value is read from locale, which was set to null just above, so the initial
        // LocaleState carries a null locale.
        this.localeState = k_2.A(new MappedFlow(this.locale, 1), this.scope(), R0_2.a, new LocaleUiState((Locale) this.locale.getValue()));
        // The initial nickname state uses the empty nickname and the avatar, so avatarRes must be
        // chosen before this line.
        this.nicknameUiState = k_2.A(new TaggedFlow(7, this.nickname, this), this.scope(), R0_2.a, new NicknameUiState((String) this.nickname.getValue(), this.avatarRes));
        this.enterChatResult = k_2.c(null);
        // These read-only views only wrap their mutable sources, so every source must be created
        // before its view.
        this.enterChatResultState = new K0(this.enterChatResult);
        this.navigationEvent = k_2.c(null);
        this.navigationState = new K0(this.navigationEvent);
        this.dialogEvent = k_2.c(null);
        this.dialogState = new K0(this.dialogEvent);
        // Starts the initial work only after all fields are set, because the coroutine receives
        // this view model.
        G_2.B(this.scope(), null, null, new EnterChatViewModel$1(this, null), 3);
    }

    /**
     * Each call launches a separate coroutine, so repeated calls can run at the same time.
     */
    public final void enterChat(boolean isShaking, boolean isBackgroundVisit) {
        G_2.B(this.scope(), null, null, new EnterChatViewModel$performEnterChat$1(isShaking, this, isBackgroundVisit, null), 3);
    }
}
