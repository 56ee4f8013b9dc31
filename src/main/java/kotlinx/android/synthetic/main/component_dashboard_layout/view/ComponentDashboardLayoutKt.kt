// The Kotlin Android Extensions accessors of layout component_dashboard_layout that the CashButton SDK's code uses (the plugin generated them from the layout).
package kotlinx.android.synthetic.main.component_dashboard_layout.view

import com.zenrovel.sdk.cashbutton.R

/**
 * Both accessors look the view up again on each read, and the !! makes a missing id a
 * NullPointerException.
 */
internal val android.view.View.dashboard_content: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.dashboard_content)!!
/**
 * The view must be a ProgressBar in the layout, or the cast throws.
 */
internal val android.view.View.dashboard_progressbar: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.dashboard_progressbar)!!
