// The Kotlin Android Extensions accessors of layout list_row_banking_bank that the CashButton SDK's code uses (the plugin generated them from the layout).
package kotlinx.android.synthetic.main.list_row_banking_bank.view

import com.zenrovel.sdk.cashbutton.R

/**
 * Each lookup searches only the receiver's subtree, so a lookup on one row's view can't reach
 * another row's widgets.
 */
internal val android.view.View.avt_cp_lrbb_iv_logo: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.avt_cp_lrbb_iv_logo)!!
internal val android.view.View.avt_cp_lrbb_tv_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.avt_cp_lrbb_tv_name)!!
/**
 * A plain View; a missing id throws NullPointerException through the !!.
 */
internal val android.view.View.avt_cp_lrbb_view_is_select: android.view.View get() = findViewById<android.view.View>(R.id.avt_cp_lrbb_view_is_select)!!
