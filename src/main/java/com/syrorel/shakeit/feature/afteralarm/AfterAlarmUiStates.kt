package com.syrorel.shakeit.feature.afteralarm

// The names the after-alarm screen (AfterAlarmScreenKt) gives its cards' states; the view model's
// streams and the lowered cards (AfterAlarmScreenContent, the ComposeLambda kinds) know them as
// these interfaces.

/** Today's dream: PromptState, the interpreted dream (TextDateResult) or NoneState2. */
typealias DreamUiState = StateHolder

/** Today's dream as interpreted (TextDateResult); the screen's asResult picks it out. */
interface DreamResultState : AlarmState

/** Last night's sleep: its switch and length (SwitchTimeSuccess) or NoneState. */
typealias SleepUiState = AfterAlarmState

/** Yesterday's steps and the step counter's switch (CountSuccess). */
typealias StepUiState = Copyable

/** Today's drink amount (Success). */
typealias GardaVoState = Chainable
