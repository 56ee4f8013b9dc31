/*
 * Turns each value from the upstream flow into a nickname UI state and hands it on to the wrapped
 * collector.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

import kotlinx.coroutines.flow.FlowCollector

class NickNameInputCollector(upstream: FlowCollector<NickNameInputUiState>, viewModel: EnterChatViewModel) : FlowCollector<Any?> {
    val upstream: FlowCollector<NickNameInputUiState>
    val viewModel: EnterChatViewModel

    init {
        this.upstream = upstream
        this.viewModel = viewModel
    }

    override suspend fun emit(value: Any?) {
        // A value that is not a String throws ClassCastException, and avatarRes is read again on
        // every emit.
        upstream.emit(NickNameInputUiState(nickname = value as String, profileImageResId = viewModel.avatarRes))
    }
}
