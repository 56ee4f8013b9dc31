/*
 * Abstract activity base that sets up injection and view model creation for subclasses. It
 * registers an injector at construction, builds a component holder lazily to serve produce(), and
 * wraps the default view model factory.
 */
package app.di

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import com.android.billingclient.api.SavedStateHandleHolder
import com.taltevia.chat.ActivityInjector
import core.producer.ValueProducer
import viewmodel.ViewModelFactories

/**
 * The base that Hilt generates for an @AndroidEntryPoint activity (no annotation processor or
 * bytecode rewrite runs here): the activity is injected by the graph's ActivityInjector of the given
 * kind once its context is available, its component comes from ActivityComponentHolder, and its view
 * models from the graph's factory with the creation extras handed over in onCreate.
 */
abstract class InjectedActivity(kind: Int) : BaseActivity(), ValueProducer {

    var injected = false

    init {
        // Registered in init so it is in place before ComponentActivity's onCreate reports that
        // the context is available.
        addOnContextAvailableListener(ActivityInjector(this, kind))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

    /**
     * Built on first use, whether from produce or onCreate, and kept for the activity's life.
     */
    val componentManager by lazy {
        ActivityComponentHolder(this)
    }

    var lifecycleHelper: SavedStateHandleHolder? = null

    override fun produce(): Any? = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = componentManager.createViewModelComponent()
        lifecycleHelper = helper
        // Creation extras are handed over only when helper.a() is true.
        if (helper.a()) {
            helper.b(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers a helper that onCreate never set.
        lifecycleHelper?.b = null
    }
}
