// The Kotlin Android Extensions accessors of layout faq_activity that the CashButton SDK's code uses (the plugin generated them from the layout).
package kotlinx.android.synthetic.main.faq_activity

import com.zenrovel.sdk.cashbutton.R

/**
 * Activity.findViewById searches the window's content, so before setContentView has inflated the
 * layout these find nothing and throw through !!.
 */
internal val android.app.Activity.avt_cp_fa_header: com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView get() = findViewById<com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView>(R.id.avt_cp_fa_header)!!
/**
 * Looked up again on every read; nothing is cached.
 */
internal val android.app.Activity.avt_cp_fa_wrap_faq_list: com.zenrovel.sdk.cashbutton.core.widget.ComplexListView get() = findViewById<com.zenrovel.sdk.cashbutton.core.widget.ComplexListView>(R.id.avt_cp_fa_wrap_faq_list)!!
