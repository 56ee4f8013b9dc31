// The Kotlin Android Extensions accessors of layout list_row_offerwall_section that the CashButton SDK's code uses (the plugin generated them from the layout).
package kotlinx.android.synthetic.main.list_row_offerwall_section.view

import com.zenrovel.sdk.cashbutton.R

/**
 * Runs a fresh findViewById from the receiver on each read, and the !! turns a missing id into
 * NullPointerException.
 */
internal val android.view.View.avt_cp_lros_iv_arrow: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.avt_cp_lros_iv_arrow)!!
internal val android.view.View.avt_cp_lros_tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.avt_cp_lros_tv_title)!!
/**
 * The id ly_section has no avt_cp_ prefix, unlike the others, so any change must use this exact
 * id.
 */
internal val android.view.View.ly_section: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ly_section)!!
