// The Kotlin Android Extensions accessors of layout news_pick_view_activity that the CashButton SDK's code uses (the plugin generated them from the layout).
package kotlinx.android.synthetic.main.news_pick_view_activity

import com.zenrovel.sdk.cashbutton.R

/**
 * All of these go through the activity's window, so they throw NullPointerException through !!
 * before setContentView, or when the layout lacks the id.
 */
internal val android.app.Activity.avt_cp_npva_header: com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView get() = findViewById<com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView>(R.id.avt_cp_npva_header)!!
/**
 * Each read is a new search, so code that touches a view in a loop or on every frame repeats that
 * work.
 */
internal val android.app.Activity.avt_cp_npva_iv_bubble_close: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.avt_cp_npva_iv_bubble_close)!!
internal val android.app.Activity.avt_cp_npva_iv_reward_cash_icon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.avt_cp_npva_iv_reward_cash_icon)!!
/**
 * Typed LinearLayout like the other ly_ ids, and the layout must declare it as one.
 */
internal val android.app.Activity.avt_cp_npva_ly_bubble_tips: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.avt_cp_npva_ly_bubble_tips)!!
/**
 * LinearLayout is checked at the call site, so another widget class at this id throws
 * ClassCastException.
 */
internal val android.app.Activity.avt_cp_npva_ly_reward_cash_info: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.avt_cp_npva_ly_reward_cash_info)!!
internal val android.app.Activity.avt_cp_npva_ly_reward_progress: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.avt_cp_npva_ly_reward_progress)!!
internal val android.app.Activity.avt_cp_npva_ly_reward_progress_animation_group: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.avt_cp_npva_ly_reward_progress_animation_group)!!
internal val android.app.Activity.avt_cp_npva_progress_loader: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.avt_cp_npva_progress_loader)!!
/**
 * Typed as the SDK's CircleProgressView, so the layout must declare that class or a subclass for
 * this id.
 */
internal val android.app.Activity.avt_cp_npva_reward_progress: com.zenrovel.sdk.cashbutton.core.widget.circleprogress.CircleProgressView get() = findViewById<com.zenrovel.sdk.cashbutton.core.widget.circleprogress.CircleProgressView>(R.id.avt_cp_npva_reward_progress)!!
internal val android.app.Activity.avt_cp_npva_tv_reward_cash_text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.avt_cp_npva_tv_reward_cash_text)!!
/**
 * The reward time text and the reward cash text are separate TextViews, each found on its own.
 */
internal val android.app.Activity.avt_cp_npva_tv_reward_time_text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.avt_cp_npva_tv_reward_time_text)!!
/**
 * The ScrollWebView is found, not created, so it exists only as long as the inflated layout that
 * holds it.
 */
internal val android.app.Activity.avt_cp_npva_wv_view: com.zenrovel.sdk.cashbutton.core.widget.ScrollWebView get() = findViewById<com.zenrovel.sdk.cashbutton.core.widget.ScrollWebView>(R.id.avt_cp_npva_wv_view)!!
