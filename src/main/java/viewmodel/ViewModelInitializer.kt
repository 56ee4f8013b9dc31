/*
 * Pairs a ViewModel class with an optional creation function that kind 0 of ViewModelFactory
 * matches and calls.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

public class ViewModelInitializer<T : ViewModel>(
    internal val viewModelClass: KClass<T>,
    internal val initializer: ((CreationExtras) -> T)?
)
