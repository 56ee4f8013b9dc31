/*
 * Decides per call who builds a view model. create looks the requested class up in keys and, on a
 * hit, builds it through one shared ViewModelFactory over the component builder; on a miss, the
 * delegate factory builds it.
 */
package d9

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodel.ViewModelFactory

/**
 * Hilt's HiltViewModelFactory, moved into this package by the optimizer: a view model whose class
 * is among [keys] (the graph's view-model bindings) is built by the activity's view-model component
 * through [ViewModelFactory]; any other class goes to the activity's own [delegate] factory.
 */
class HiltViewModelFactory(
    private val keys: Map<*, *>,
    private val delegate: ViewModelProvider.Factory,
    componentBuilder: Any,
) : ViewModelProvider.Factory {
    /**
     * Built once per factory from the component builder and reused for every class found in keys.
     */
    private val hiltFactory = ViewModelFactory(componentBuilder, 1)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (keys.containsKey(modelClass)) hiltFactory.create(modelClass, extras) else delegate.create(modelClass, extras)
}
