// The Kotlin Android Extensions accessors of layout list_row_offerwall that the CashButton SDK's code uses (the plugin generated them from the layout).
package kotlinx.android.synthetic.main.list_row_offerwall.view

import com.zenrovel.sdk.cashbutton.R

/**
 * Every accessor here does a fresh search of the receiver's subtree, and none remembers an earlier
 * result.
 */
internal val android.view.View.avt_cp_lro_iv_image: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.avt_cp_lro_iv_image)!!
/**
 * The !! turns a missing id into a NullPointerException on the first read.
 */
internal val android.view.View.avt_cp_lro_ly_container: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.avt_cp_lro_ly_container)!!
internal val android.view.View.avt_cp_lro_tv_action_type: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.avt_cp_lro_tv_action_type)!!
internal val android.view.View.avt_cp_lro_tv_description: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.avt_cp_lro_tv_description)!!
/**
 * Typed as AppCompatTextView, so the view at this id must be one or a subclass, or the cast throws
 * ClassCastException.
 */
internal val android.view.View.avt_cp_lro_tv_reward: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.avt_cp_lro_tv_reward)!!
/**
 * Uses the same lookup as its siblings, so it too fails if the row lacks the id.
 */
internal val android.view.View.avt_cp_lro_tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.avt_cp_lro_tv_title)!!
