package com.syrorel.shakeit.v7.presentation.main

import java.time.LocalDate

/**
 * Passes today's date from LocalDate.now() to myDayViewModel.date.k.
 */
internal fun MainActivity.subscribeDateChanged() {
    myDayViewModel.date.k(LocalDate.now())
}
