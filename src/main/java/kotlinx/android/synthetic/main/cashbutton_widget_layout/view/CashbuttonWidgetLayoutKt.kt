// The Kotlin Android Extensions accessors of layout cashbutton_widget_layout that the CashButton SDK's code uses (the plugin generated them from the layout).
package kotlinx.android.synthetic.main.cashbutton_widget_layout.view

import com.zenrovel.sdk.cashbutton.R

/**
 * Each property runs findViewById on every read, so each repeated read costs another tree search.
 */
internal val android.view.View.avt_cp_cwl_cashbutton_coin: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.avt_cp_cwl_cashbutton_coin)!!
/**
 * Typed as View, so this accessor works for whatever widget holds the id.
 */
internal val android.view.View.avt_cp_cwl_cashbutton_frame: android.view.View get() = findViewById<android.view.View>(R.id.avt_cp_cwl_cashbutton_frame)!!
internal val android.view.View.avt_cp_cwl_cashbutton_hole: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.avt_cp_cwl_cashbutton_hole)!!
/**
 * Also a plain View, so callers get only View methods unless they cast.
 */
internal val android.view.View.avt_cp_cwl_cashbutton_verify_login: android.view.View get() = findViewById<android.view.View>(R.id.avt_cp_cwl_cashbutton_verify_login)!!
internal val android.view.View.avt_cp_cwl_tv_coin: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.avt_cp_cwl_tv_coin)!!
/**
 * The !! means a layout without this id fails with NullPointerException at the first read.
 */
internal val android.view.View.avt_cp_cwl_tv_coin_inspection: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.avt_cp_cwl_tv_coin_inspection)!!
