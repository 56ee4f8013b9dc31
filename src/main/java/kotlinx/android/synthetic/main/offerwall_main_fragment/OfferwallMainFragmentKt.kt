// The Kotlin Android Extensions accessors of layout offerwall_main_fragment that the CashButton SDK's code uses (the plugin generated them from the layout).
package kotlinx.android.synthetic.main.offerwall_main_fragment

import com.zenrovel.sdk.cashbutton.R

/**
 * requireView fails with IllegalStateException outside the fragment's view lifetime, before the
 * lookup even starts.
 */
internal val androidx.fragment.app.Fragment.avt_cp_fmf_linearBannerView: com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView get() = requireView().findViewById<com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!
/**
 * Cast to HeaderBaseView at the call site, so another class at this id throws ClassCastException.
 */
internal val androidx.fragment.app.Fragment.avt_cp_omf_header: com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView get() = requireView().findViewById<com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView>(R.id.avt_cp_omf_header)!!
/**
 * Nothing is cached, so each read walks the fragment's view tree again.
 */
internal val androidx.fragment.app.Fragment.avt_cp_omf_tv_total_reward: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.avt_cp_omf_tv_total_reward)!!
/**
 * The !! turns a missing id into a NullPointerException rather than null.
 */
internal val androidx.fragment.app.Fragment.avt_cp_omf_wrap_list: com.zenrovel.sdk.cashbutton.core.widget.ComplexListView get() = requireView().findViewById<com.zenrovel.sdk.cashbutton.core.widget.ComplexListView>(R.id.avt_cp_omf_wrap_list)!!
