package com.syrorel.shakeit.v7.presentation.dreamresult

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.di.ActivityComponentHolder
import com.android.billingclient.api.J_2
import com.taltevia.chat.ActivityInjector
import core.producer.ValueProducer
import viewmodel.ViewModelFactories

/**
 * The base that Hilt generates for DreamResultActivity (no annotation processor runs here), doing
 * what the other v7 activities do inline: the activity is injected once its context is available
 * (ActivityInjector kind 6), its component comes from ActivityComponentHolder, and its view models
 * from the graph's factory with the creation extras handed over in onCreate.
 */
abstract class Hilt_DreamResultActivity : BaseActivity(), ValueProducer {

    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 6))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

    val componentManager by lazy {
        ActivityComponentHolder(this)
    }

    var lifecycleHelper: J_2? = null

    override fun produce(): Any? = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = componentManager.createViewModelComponent()
        lifecycleHelper = helper
        if (helper.a()) {
            helper.b(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper?.b = null
    }
}
