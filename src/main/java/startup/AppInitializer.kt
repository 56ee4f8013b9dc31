package startup

import android.app.Application

/**
 * The Application's dependency start step (ShakeItApp.initializeDependenciesOnCreate). No file of
 * the tree gives it a body beyond the process-wide context that it needs first, so it publishes
 * the application to [AppContextHolder] and does nothing else.
 */
object AppInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        AppContextHolder.application = application
        AppContextHolder.update()
    }
}
