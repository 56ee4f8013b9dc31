// The Kotlin Android Extensions accessors of layout component_cash_box_button_layout that the CashButton SDK's code uses (the plugin generated them from the layout).
package kotlinx.android.synthetic.main.component_cash_box_button_layout.view

import com.zenrovel.sdk.cashbutton.R

/**
 * Searches the receiver and its children on every read. It throws NullPointerException when the id
 * is absent and ClassCastException when the view isn't an ImageView.
 */
internal val android.view.View.avt_cp_cbbl_cash_button_icon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.avt_cp_cbbl_cash_button_icon)!!
