// The Kotlin Android Extensions accessors of layout list_row_banking_recently_account that the CashButton SDK's code uses (the plugin generated them from the layout).
package kotlinx.android.synthetic.main.list_row_banking_recently_account.view

import com.zenrovel.sdk.cashbutton.R

/**
 * Each read repeats findViewById from the receiver, so code that reads these on every bind pays
 * one tree search per property.
 */
internal val android.view.View.avt_cp_lrbra_iv_icon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.avt_cp_lrbra_iv_icon)!!
/**
 * The cast to LinearLayout is checked at the call site, so a different widget class throws
 * ClassCastException.
 */
internal val android.view.View.avt_cp_lrbra_ly_outline: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.avt_cp_lrbra_ly_outline)!!
internal val android.view.View.avt_cp_lrbra_tv_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.avt_cp_lrbra_tv_name)!!
/**
 * An absent id gives a NullPointerException from the !!.
 */
internal val android.view.View.avt_cp_lrbra_tv_number: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.avt_cp_lrbra_tv_number)!!
