/*
 * Holds a required positive button label and an optional negative one, as a sheet host state.
 */
package com.torrovan.core.ui

data class HorizontalModalButtons(
    val positive: ButtonLabel,
    val negative: ButtonLabel?
) : SheetHostState
