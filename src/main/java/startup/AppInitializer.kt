/*
 * Runs the process start steps in a fixed order for the given application.
 */
package startup

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco

/**
 * The Application's dependency start step (ShakeItApp.initializeDependenciesOnCreate). It
 * publishes the application to [AppContextHolder] and starts Fresco, which the chat's message rows
 * (their SimpleDraweeView avatar and attachment) need before they are drawn.
 */
object AppInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        // The application must be assigned before update, because update leaves context unchanged
        // while application is unset.
        AppContextHolder.application = application
        AppContextHolder.update()
        // Fresco starts only after the holder has both the application and its context.
        Fresco.initialize(application)
    }
}
