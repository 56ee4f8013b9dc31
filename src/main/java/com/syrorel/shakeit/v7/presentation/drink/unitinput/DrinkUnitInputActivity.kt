/*
 * Shows the drink unit input screen bound to an activity-scoped DrinkUnitInputViewModel. onCreate
 * first calls injectAndCreate, which runs super.onCreate and then builds and stores a
 * SavedStateHandleHolder from the component holder. Only after that is the themed content set, so
 * the screen's view model is created after that setup. onDestroy sets the stored holder's b field
 * to null.
 */
package com.syrorel.shakeit.v7.presentation.drink.unitinput

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.di.ActivityComponentHolder
import com.android.billingclient.api.SavedStateHandleHolder
import com.taltevia.chat.ActivityInjector
import core.producer.ValueProducer
import screen.setThemedContent
import viewmodel.ViewModelFactories

class DrinkUnitInputActivity : BaseActivity(), ValueProducer {

    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 9))
    }

    val viewModel: DrinkUnitInputViewModel by viewModels()

    /**
     * Wraps the default factory, so the viewModels() delegate above resolves its view model
     * through ViewModelFactories.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

    val componentManager by lazy {
        ActivityComponentHolder(this)
    }

    var lifecycleHelper: SavedStateHandleHolder? = null

    override fun produce(): Any? = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        injectAndCreate(savedInstanceState)
        setThemedContent {
            DrinkUnitInputScreen(viewModel = viewModel)
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing zero for both animations turns off the transition when the activity pauses.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper?.b = null
    }

    fun injectAndCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val helper = componentManager.createViewModelComponent()
        lifecycleHelper = helper

        if (helper.a()) {
            helper.b(defaultViewModelCreationExtras)
        }
    }
}
