package com.syrorel.shakeit.v8.feature.enterchat.main

/**
 * Whether the chat entry's loading overlay shows: Loading while the rewarded ad before the chat is
 * shown or waited for (handleRewardedAdTrigger sets it), Idle otherwise.
 */
sealed interface LoadingState {
    /** Non-null while the overlay shows. */
    fun showProgress(): LoadingState?

    data object Loading : LoadingState {
        override fun showProgress(): LoadingState = this
    }

    data object Idle : LoadingState {
        override fun showProgress(): LoadingState? = null
    }
}

/** The name the chat entry screen gives its loading state. */
typealias ProgressUiState = LoadingState

/** The loading state the chat entry screen starts from. */
typealias IdleProgressUiState = LoadingState.Idle
