/*
 * Supplies CreationExtras for a view model lookup from the optional producer, and falls back to
 * the activity's default extras when the producer is null or returns null.
 */
package com.syrorel.shakeit.v7.presentation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class MainActivityExtrasProducer6(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras

}
