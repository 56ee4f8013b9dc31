// The Kotlin Android Extensions accessors of layout account_join_age_fragment that the CashButton SDK's code uses (the plugin generated them from the layout).
package kotlinx.android.synthetic.main.account_join_age_fragment

import com.zenrovel.sdk.cashbutton.R

/**
 * requireView throws IllegalStateException while the fragment has no view, so these accessors only
 * work between onCreateView and onDestroyView.
 */
internal val androidx.fragment.app.Fragment.avt_cp_ajaf_button_next: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.avt_cp_ajaf_button_next)!!
/**
 * Nothing is cached: every read searches the view tree again.
 */
internal val androidx.fragment.app.Fragment.avt_cp_ajaf_et_age: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.avt_cp_ajaf_et_age)!!
/**
 * The !! turns an id that is absent from the inflated layout into a NullPointerException.
 */
internal val androidx.fragment.app.Fragment.avt_cp_ajaf_iv_action_back: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.avt_cp_ajaf_iv_action_back)!!
/**
 * Typed as plain View, so any widget class with this id fits.
 */
internal val androidx.fragment.app.Fragment.avt_cp_ajaf_line_verify: android.view.View get() = requireView().findViewById<android.view.View>(R.id.avt_cp_ajaf_line_verify)!!
internal val androidx.fragment.app.Fragment.avt_cp_ajaf_tv_age_range: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.avt_cp_ajaf_tv_age_range)!!
