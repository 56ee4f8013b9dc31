// The Kotlin Android Extensions accessors of layout banking_select_fragment that the CashButton SDK's code uses (the plugin generated them from the layout).
package kotlinx.android.synthetic.main.banking_select_fragment.view

import com.zenrovel.sdk.cashbutton.R

/**
 * Looks in the receiver view and its descendants each time, so the receiver must be the inflated
 * root or a parent of these ids.
 */
internal val android.view.View.avt_cp_bsf_button_move: android.widget.Button get() = findViewById<android.widget.Button>(R.id.avt_cp_bsf_button_move)!!
/**
 * If the view at this id is not a HeaderSmallView, the cast at the call site fails with
 * ClassCastException.
 */
internal val android.view.View.avt_cp_bsf_header: com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView get() = findViewById<com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView>(R.id.avt_cp_bsf_header)!!
internal val android.view.View.avt_cp_bsf_ly_recently: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.avt_cp_bsf_ly_recently)!!
internal val android.view.View.avt_cp_bsf_rcv_recently: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.avt_cp_bsf_rcv_recently)!!
/**
 * A missing id throws NullPointerException through the !! instead of giving null.
 */
internal val android.view.View.avt_cp_bsf_wrap_list: com.zenrovel.sdk.cashbutton.core.widget.ComplexListView get() = findViewById<com.zenrovel.sdk.cashbutton.core.widget.ComplexListView>(R.id.avt_cp_bsf_wrap_list)!!
