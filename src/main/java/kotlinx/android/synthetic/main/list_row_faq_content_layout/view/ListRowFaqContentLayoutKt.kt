// The Kotlin Android Extensions accessors of layout list_row_faq_content_layout that the CashButton SDK's code uses (the plugin generated them from the layout).
package kotlinx.android.synthetic.main.list_row_faq_content_layout.view

import com.zenrovel.sdk.cashbutton.R

/**
 * Resolved against the receiver view, which must contain these ids, or the !! throws
 * NullPointerException.
 */
internal val android.view.View.avt_cp_lrfcl_iv_arrow: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.avt_cp_lrfcl_iv_arrow)!!
/**
 * No caching: reading it twice searches the subtree twice.
 */
internal val android.view.View.avt_cp_lrfcl_ly_action: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.avt_cp_lrfcl_ly_action)!!
/**
 * Must be a TextView; any other class at this id fails the cast with ClassCastException.
 */
internal val android.view.View.avt_cp_lrfcl_tv_content: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.avt_cp_lrfcl_tv_content)!!
internal val android.view.View.avt_cp_lrfcl_tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.avt_cp_lrfcl_tv_title)!!
