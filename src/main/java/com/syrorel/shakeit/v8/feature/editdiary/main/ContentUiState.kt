/*
 * Holds a single text content string as immutable UI state.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main

data class ContentUiState(
    val content: String,
)
