/*
 * Stores the Application statically and derives context from it only inside update.
 */
package startup

import android.app.Application
import android.content.Context

/**
 * Process-wide holder of the application and its context for code that runs outside the graph.
 * The Application sets [application] in onCreate and calls [update] before and after its start
 * work; [context] follows the application once it is set.
 */
object AppContextHolder {
    /**
     * Reading application before it is assigned throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun update() {
        // This check lets update run before the application is set; context then stays null or
        // keeps its earlier value.
        if (::application.isInitialized) {
            context = application.applicationContext
        }
    }
}
