/*
 * Shows the drink summary screen and keeps its selected date on today. onCreate runs
 * injectAndCreate first, which calls super.onCreate and stores a SavedStateHandleHolder from the
 * component holder. It then sets the themed content and starts watching date changes. onDestroy
 * sets the stored holder's b field to null.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity.BaseActivity
import app.di.ActivityComponentHolder
import com.android.billingclient.api.SavedStateHandleHolder
import com.taltevia.chat.ActivityInjector
import com.syrorel.shakeit.v7.system.receiver.getDateChangedFlow
import dates.today
import core.producer.ValueProducer
import viewmodel.ViewModelFactories
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.LocalDate
import screen.setThemedContent

class DrinkSummaryActivity : BaseActivity(), ValueProducer {

    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 10))
    }

    private val viewModel: DrinkSummaryViewModel by viewModels()

    /**
     * Wraps the default factory; the viewModels() delegate for the private view model uses this
     * getter.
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
            DrinkSummaryScreen(viewModel = viewModel)
        }
        // Each emission of the date-changed flow sets selectedDate to today, replacing any other
        // date that was selected. Collecting in lifecycleScope ties the collection to the
        // activity, so it is cancelled when the activity is destroyed.
        getDateChangedFlow()
            .onEach {
                viewModel.selectedDate.value = LocalDate.today()
            }.launchIn(scope = lifecycleScope)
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
