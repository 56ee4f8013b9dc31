/*
 * Holds the enter-chat screen state: a selectable locale, a nickname with an avatar picked once at
 * random, and three event slots for the enter result, navigation and dialogs. Each event slot is
 * exposed through a read-only view. Locale and nickname are mapped into UI state flows that are
 * collected from construction on. The constructor then launches loadNickname, enterChat launches
 * performEnterChat, and NicknameController writes the locale and nickname flows from outside.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main;

import java.util.Locale;

import com.syrorel.shakeit.v7.data.repository.UserRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.random.Random;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import viewmodel.BaseViewModel;

public final class EnterChatViewModel extends BaseViewModel {
    public static final int[] avatarResIds = new int[]{2131230928, 2131230920, 2131230921, 2131230922, 2131230923, 2131230924, 2131230925, 2131230926, 2131230927, 2131230918, 2131230919};
    public final UserRepository userRepository;
    public final MutableStateFlow<Locale> locale;
    public final int avatarRes;
    public final MutableStateFlow<String> nickname;
    public final StateFlow<LocaleUiState> localeState;
    public final StateFlow<NickNameInputUiState> nicknameUiState;
    public final MutableStateFlow<Object> enterChatResult;
    public final StateFlow enterChatResultState;
    public final MutableStateFlow<Object> navigationEvent;
    public final StateFlow navigationState;
    public final MutableStateFlow<Object> dialogEvent;
    public final StateFlow dialogState;

    public EnterChatViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
        this.locale = StateFlowKt.MutableStateFlow(null);
        // nextInt(length) gives an index from 0 to length minus 1, so with 11 ids any index from 0
        // to 10 can come up; the choice is made once and holds for this instance.
        avatarRes = avatarResIds[Random.Default.nextInt(avatarResIds.length)];
        this.nickname = StateFlowKt.MutableStateFlow("");
        // locale is still null at this point, so the initial LocaleUiState is built from null; the
        // locale field must be assigned before this line, or getValue would be called on a null
        // field.
        this.localeState = FlowKt.stateIn(new MappedFlow(this.locale, 1), this.scope(), SharingStarted.Companion.getEagerly(), new LocaleUiState((Locale) this.locale.getValue()));
        // Each nickname passes through NickNameInputCollector, which also receives this view
        // model. The initial state pairs the empty nickname with avatarRes, so avatarRes must be
        // set before this line or it would read 0.
        this.nicknameUiState = FlowKt.stateIn((Flow) (collector, continuation) -> this.nickname.collect(new NickNameInputCollector(collector, this), continuation), this.scope(), SharingStarted.Companion.getEagerly(), new NickNameInputUiState((String) this.nickname.getValue(), this.avatarRes));
        this.enterChatResult = StateFlowKt.MutableStateFlow(null);
        this.enterChatResultState = FlowKt.asStateFlow(this.enterChatResult);
        this.navigationEvent = StateFlowKt.MutableStateFlow(null);
        this.navigationState = FlowKt.asStateFlow(this.navigationEvent);
        this.dialogEvent = StateFlowKt.MutableStateFlow(null);
        this.dialogState = FlowKt.asStateFlow(this.dialogEvent);
        // Launched after every flow field is assigned, so loadNickname works against the finished
        // fields.
        BuildersKt.launch(this.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NicknameLoaderKt.loadNickname(this, (Continuation) continuation));
    }

    /**
     * Starts a new coroutine on each call; the returned job is dropped, so earlier calls are
     * neither cancelled nor merged.
     */
    public final void enterChat(boolean isShaking, boolean isBackgroundVisit) {
        BuildersKt.launch(this.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PerformEnterChatKt.performEnterChat(this, isShaking, isBackgroundVisit, (Continuation) continuation));
    }
}
