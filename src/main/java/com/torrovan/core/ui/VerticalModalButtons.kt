/*
 * Holds a required positive button label plus optional negative and neutral labels, both
 * defaulting to null, as a sheet host state.
 */
package com.torrovan.core.ui

data class VerticalModalButtons(
    val positive: ButtonLabel,
    val negative: ButtonLabel? = null,
    val neutral: ButtonLabel? = null
) : SheetHostState
