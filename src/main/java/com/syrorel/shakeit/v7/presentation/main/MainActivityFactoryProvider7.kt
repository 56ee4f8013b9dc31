/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it from the owner on each
 * call rather than at construction.
 */
package com.syrorel.shakeit.v7.presentation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class MainActivityFactoryProvider7(
    private val owner: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory

}
