/*
 * Each test either seeds the shared reward store or relies on data the SDK bundles, opens a screen
 * through its own start call and compares the texts of bound rows. Two tests then click a row and
 * open the screen that click starts from the list activity. The FAQ and terms tests seed nothing,
 * so their expected rows come from bundled data, and the invite test compares with the code held
 * by the server's only user.
 */
package com.zenrovel.sdk.cashbutton.ui

import androidx.recyclerview.widget.RecyclerView
import android.webkit.WebView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.ui.faq.FaqActivity
import com.zenrovel.sdk.cashbutton.ui.invite.InviteFriendMainActivity
import com.zenrovel.sdk.cashbutton.ui.notice.NoticeListActivity
import com.zenrovel.sdk.cashbutton.ui.notice.NoticeViewActivity
import com.zenrovel.sdk.cashbutton.ui.roulette.RouletteListActivity
import com.zenrovel.sdk.cashbutton.ui.terms.TermsListActivity
import com.zenrovel.sdk.cashbutton.ui.terms.TermsViewActivity
import android.widget.TextView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The CashButton screens that show what the reward server (or the SDK's bundled data) holds. */
@RunWith(RobolectricTestRunner::class)
class CashButtonScreensTest : CashButtonScreenTest() {

    /**
     * ComplexListView wraps a RecyclerView under this id; the !! fails the test at once if the
     * layout lacks it.
     */
    private fun ComplexListView.list(): RecyclerView = findViewById(R.id.avt_cp_crwvl_innerList)!!

    @Test
    fun `the notice list shows the server's notices and a row opens the notice`() {
        // Added before the screen opens, so the screen's first request already finds it.
        store.notices.add(JSONObject().with("noticeID" to "n1", "subject" to "Cash box rules changed",
            "body" to "<p>Boxes open once a day.</p>", "noticeDateTime" to "2026-12-01T09:00:00.000+09:00"))
        val list = open(NoticeListActivity::class.java) { NoticeListActivity.start(it) }
        val rows = list.findViewById<ComplexListView>(R.id.avt_cp_nla_wrap_list)!!.list()
        assertEquals(listOf("Cash box rules changed"), rowTexts(rows, R.id.avt_cp_lrnl_tv_subject))

        // from = list because the row click starts the notice screen from the list activity, and
        // open reads the intent recorded on that activity, not on host.
        val notice = open(NoticeViewActivity::class.java, from = list) { rows.getChildAt(0).performClick() }
        val title = notice.findViewById<TextView>(R.id.avt_cp_nva_tv_title)!!
        // The title is filled in after the notice screen loads, so the test waits for non-empty
        // text before comparing.
        waitUntil { title.text.isNotEmpty() }
        assertEquals("Cash box rules changed", title.text.toString())
    }

    @Test
    fun `the FAQ lists the bundled questions`() {
        val faq = open(FaqActivity::class.java) { FaqActivity.start(it) }
        val rows = faq.findViewById<ComplexListView>(R.id.avt_cp_fa_wrap_faq_list)!!.list()
        assertEquals(listOf("How do I earn cash?", "How do I withdraw cash?", "How do I keep my account on a new phone?"),
            rowTexts(rows, R.id.avt_cp_lrfcl_tv_title))
    }

    @Test
    fun `the terms list opens a term's page`() {
        val terms = open(TermsListActivity::class.java) { TermsListActivity.start(it) }
        val rows = terms.findViewById<ComplexListView>(R.id.avt_cp_tla_wrap_list)!!.list()
        assertEquals(listOf("Terms of service", "Privacy policy"), rowTexts(rows, R.id.avt_cp_lrtcl_tv_title))

        // Index 1 is the second row, the privacy policy, so the page must load the bundled privacy
        // asset.
        val page = open(TermsViewActivity::class.java, from = terms) { rows.getChildAt(1).performClick() }
        assertEquals("file:///android_asset/terms/privacy.html",
            shadowOf(page.findViewById<WebView>(R.id.avt_cp_tva_wv_view)).lastLoadedUrl)
    }

    @Test
    fun `the roulette list shows the server's games`() {
        // Only the title is compared; the type and participate item just fill out the game entry.
        store.rouletteGames.add(JSONObject().with("rouletteID" to "r1", "title" to "Lucky wheel", "rouletteType" to 1,
            "participateItems" to JSONArray().put(JSONObject().with("itemID" to "t", "name" to "ticket", "amount" to 2))))
        val roulette = open(RouletteListActivity::class.java) { RouletteListActivity.start(it) }
        val rows = roulette.findViewById<ComplexListView>(R.id.avt_cp_rla_wrap_list)!!.list()
        assertEquals(listOf("Lucky wheel"), rowTexts(rows, R.id.avt_cp_lrrl_tv_title))
    }

    @Test
    fun `the invite screen shows the user's invite code from the server`() {
        val invite = open(InviteFriendMainActivity::class.java) { InviteFriendMainActivity.start(it) }
        // user is the single user in the store, so this relies on setup's sign-in having made
        // exactly one.
        assertEquals(user.inviteCode, invite.findViewById<TextView>(R.id.avt_cp_ifma_tv_invite_code)!!.text.toString())
    }
}
