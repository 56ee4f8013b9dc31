/*
 * Supplies the activity's ViewModelStore, reading it from the owner on each call to invoke.
 */
package com.syrorel.shakeit.v7.presentation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class MainActivityStoreProvider2(
    private val owner: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = owner.viewModelStore

}
