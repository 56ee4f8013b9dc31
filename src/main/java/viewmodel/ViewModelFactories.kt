/*
 * forActivity hands the activity and its default factory to
 * ConsentStatusMapper.createViewModelProvider and returns the result. Nothing is cached here, so
 * each call reaches that method again.
 */
package viewmodel

import ad.banner.ConsentStatusMapper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Hilt's DefaultViewModelFactories for the app's activities: the activity's default view-model
 * factory, wrapped so that view models bound in the graph come from its view-model component.
 */
object ViewModelFactories {
    @JvmStatic
    fun forActivity(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        ConsentStatusMapper.createViewModelProvider(activity, delegate)
}
