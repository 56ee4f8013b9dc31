/*
 * Builds a component that creates view models on demand. savedStateHandle must be called before
 * build(), because build's handle!! throws NullPointerException otherwise. build stores the handle
 * in creation extras under HANDLE. The component's map lists no entries and answers lookups by
 * class name only. Each get returns a provider that, every time it is invoked, loads the named
 * class and calls ViewModelFactory(holder, 1).create with those extras. The assisted map is always
 * empty.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.google.firebase.crashlytics.internal.settings.d_2
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/**
 * The activity component's view-model component builder (Hilt's ActivityCreatorEntryPoint hands it to
 * HiltViewModelFactory, which hiltViewModel() uses for a navigation entry): the component it builds gives each
 * bound view model, by class name, from the graph's view-model factory with the entry's saved state.
 */
class ViewModelComponentBuilderImpl(private val holder: d_2) : ViewModelComponentBuilder {
    /**
     * Stays null until savedStateHandle runs; a later call replaces the earlier handle.
     */
    private var handle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { this.handle = handle }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): ViewModelComponent = Component(holder, MutableCreationExtras().apply { set(HANDLE, handle!!) })

    private class Component(private val holder: d_2, private val extras: CreationExtras) :
        ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
            LazyClassKeyMap.of(object : AbstractMap<String, Provider<ViewModel>>() {
                override val entries: Set<Map.Entry<String, Provider<ViewModel>>> get() = emptySet()
                override fun get(key: String): Provider<ViewModel> =
                    Provider { ViewModelFactory(holder, 1).create(Class.forName(key) as Class<ViewModel>, extras) }
            })

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    companion object {
        /** The saved state of the entry the view model is made for, handed to the view-model factory. */
        @JvmField
        val HANDLE = object : CreationExtras.Key<SavedStateHandle> {}
    }
}
