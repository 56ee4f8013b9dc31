/*
 * Drives the CashButton SDK's screens end to end under Robolectric, using the base class's host,
 * store, user and server. Each test seeds records as JSON, opens a screen with open, polls with
 * waitUntil and asserts on views, balances, broadcasts or logs. The floating button comes from
 * cashButton, which returns only once the app start sync has built the layout and it shows the
 * expected balance. Tests that need a failing network point the cashbutton.server property at a
 * closed local port and point it back at the server's url to recover.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.BottomTabMenuView
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferwallList
import com.zenrovel.sdk.cashbutton.ui.banking.BankingAccountFragment
import com.zenrovel.sdk.cashbutton.ui.banking.BankingCompleteFragment
import com.zenrovel.sdk.cashbutton.ui.banking.BankingConfirmFragment
import com.zenrovel.sdk.cashbutton.ui.banking.BankingMainActivity
import com.zenrovel.sdk.cashbutton.ui.cashbox.CashBoxViewActivity
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.InventoryDetailParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.ui.inventory.InventoryMainFragment
import com.zenrovel.sdk.cashbutton.ui.inventory.InventoryViewActivity
import com.zenrovel.sdk.cashbutton.ui.offerwall.OfferwallMainFragment
import java.net.ServerSocket
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The CashButton jobs that run through the floating button, the main screen's tabs, the cash box and banking. */
@RunWith(RobolectricTestRunner::class)
class CashButtonFlowsTest : CashButtonScreenTest() {

    /**
     * The floating button as a host gets it: CashButtonLayout.init, which here (no Play services) logs
     * the status and stops, then the layout as init's success path hands it over (the app start's
     * sync, the user signed in), once it shows the synced balance.
     */
    private fun cashButton(balance: String): CashButtonLayout {
        CashButtonLayout.init(host) { fail("no Play services, no button") }
        var layout: CashButtonLayout? = null
        // The layout is built inside the sync's completion callback, so it stays null until that
        // sync completes.
        AppDataStore.appStartSynchronization { layout = CashButtonLayout(host) }
        // Balances are shown with a grouping separator, so 1500 is awaited as "1,500"; the safe
        // calls keep polling while the layout is not built yet.
        waitUntil { layout?.findViewById<TextView>(R.id.avt_cp_base_tv_balance)?.text.toString() == balance }
        return layout!!
    }

    @Test
    fun `the button's offerwall tab opens the main screen with its tabs and the user's cash`() {
        store.addCash(user, 1500, "welcome")
        val layout = cashButton("1,500")
        // open runs the block and returns the MainActivity it started; here the tap on the
        // button's offerwall tab is what starts it.
        val main = open(MainActivity::class.java) { layout.findViewById<View>(R.id.avt_cp_cbml_ly_tab_menu_offerwall)!!.performClick() }
        assertEquals(BottomTabMenuType.OFFERWALL, main.findViewById<BottomTabMenuView>(R.id.avt_cp_mca_bottomTabMenuView)!!.currentTab)
        waitUntil { main.supportFragmentManager.fragments.any { it is OfferwallMainFragment && it.isVisible } }
        assertEquals("1,500", main.findViewById<TextView>(R.id.avt_cp_chbl_tv_header_balance)!!.text.toString())
    }

    @Test
    fun `the SDK's events reach the button and go to the app's own package alone`() {
        store.addCash(user, 1500, "welcome")
        val layout = cashButton("1,500")
        // Cash is added in the store only after the button showed 1,500, so the 2,000 below can
        // only come from the explicit sync that follows.
        store.addCash(user, 500, "mission")
        AppDataStore.Cash.synchronization { _, _ -> }
        waitUntil { layout.findViewById<TextView>(R.id.avt_cp_base_tv_balance)!!.text.toString() == "2,000" }
        // Only broadcasts carrying the parcel:broadcast extra count as the SDK's events, and the
        // sync must have sent at least one.
        val events = shadowOf(host.application).broadcastIntents.filter { it.hasExtra("parcel:broadcast") }
        assertTrue(events.isNotEmpty())
        // Each event must name the host's package as its target; the action is the failure
        // message, so a stray event is identified.
        events.forEach { assertEquals(it.action, host.packageName, it.`package`) }
    }

    @Test
    fun `collapsing the last offerwall section at the top of the list lays the list out without an error`() {
        CashButtonConfig.appLogging = true // the host's zenrovel_log switch: the SDK logs what its screens catch
        val main = open(MainActivity::class.java) { MainActivity.start(it, MainParcel.createWithTab(BottomTabMenuType.OFFERWALL)) }
        waitUntil { main.supportFragmentManager.fragments.any { it is OfferwallMainFragment && it.isVisible } }
        val rows = main.findViewById<ComplexListView>(R.id.avt_cp_omf_wrap_list)!!.findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!
        val offers = JSONArray()
        // Three CPI and two CPE offers give two sections; the titles double as the row texts that
        // shown reads.
        listOf("CPI" to "A1", "CPI" to "A2", "CPI" to "A3", "CPE" to "B1", "CPE" to "B2").forEach { (product, title) ->
            offers.put(JSONObject().with("advertiseID" to title, "productID" to product, "title" to title, "journeyState" to 0))
        }
        // The list as the fragment's load hands it to the adapter, from the server's answer.
        (rows.adapter as OfferwallMainFragment.OfferwallAdapter).setData(ResOfferwallList().apply { makeBody(offers.toString()) })
        // Lists the laid-out rows top to bottom: an offer row's title, or a section row's title in
        // brackets; a row with neither title fails the test.
        fun shown(): List<String> = (0 until rows.childCount).map { rows.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.avt_cp_lro_tv_title)?.text?.toString() ?: "[" + it.findViewById<TextView>(R.id.avt_cp_lros_tv_title)!!.text + "]"
        }
        waitUntil { !rows.isAnimating && shown().isNotEmpty() }
        (rows.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(4, 0)
        // The wait also needs fewer than three laid-out children, so the header sits at the top
        // with little or nothing below it.
        waitUntil { shown().firstOrNull() == "[간편 적립(2)]" && rows.childCount < 3 }
        // Clearing the log here leaves only what the collapse logs for the check at the end.
        ShadowLog.clear()
        rows.getChildAt(0).findViewById<View>(R.id.ly_section)!!.performClick()
        // After the collapse the list shifts back so the last CPI row, A3, shows above the
        // collapsed header.
        waitUntil { !rows.isAnimating && shown() == listOf("A3", "[간편 적립(2)]") }
        // With appLogging on, an error the screen caught while laying out would be logged under
        // the CashButton tag; none may appear.
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("CashButton").filter { it.type == Log.ERROR }.map { it.msg })
    }

    @Test
    fun `the pick tab offers a retry when the server can't be reached`() {
        val list = listInError(BottomTabMenuType.PICK, R.id.avt_cp_pmf_wrap_list)
        assertTrue(list.findViewById<View>(R.id.avt_cp_crwvl_button_retry)!!.isShown)
    }

    @Test
    fun `the news tab offers a retry when the server can't be reached, and the retry lists the news`() {
        store.news.add(JSONObject().with("newsID" to "n1", "title" to "Rates hold", "author" to "Desk", "image" to ""))
        val list = listInError(BottomTabMenuType.NEWS, R.id.avt_cp_npmf_wrap_list)
        // Points the SDK back at the running server, so the retry that follows can reach it.
        System.setProperty("cashbutton.server", server.url)
        list.findViewById<View>(R.id.avt_cp_crwvl_button_retry)!!.performClick()
        // The retry's load must list exactly the one news item stored above.
        assertEquals(listOf("Rates hold"), rowTexts(list.findViewById(R.id.avt_cp_crwvl_innerList)!!, R.id.avt_cp_lrnpl_tv_title))
    }

    /**
     * Opens the main screen at [tab] while the reward server can't be reached (the setting points at a
     * local port where nothing listens) and waits for the tab's list to show its error.
     */
    private fun listInError(tab: BottomTabMenuType, listId: Int): ComplexListView {
        // ServerSocket(0) takes a free port and use closes it before the URL is built, so nothing
        // listens there and each request fails to connect.
        System.setProperty("cashbutton.server", ServerSocket(0).use { "https://127.0.0.1:${it.localPort}" })
        val main = open(MainActivity::class.java) { MainActivity.start(it, MainParcel.createWithTab(tab)) }
        // The safe call keeps polling until the tab's list exists and reports the ERROR status.
        waitUntil { main.findViewById<ComplexListView>(listId)?.status == ComplexListView.ComplexStatus.ERROR }
        return main.findViewById(listId)!!
    }

    @Test
    fun `the inventory tab lists the user's items from the server`() {
        user.inventory.add(JSONObject().with("storeID" to "s1", "inventoryID" to "i1", "itemID" to "v1", "isUsed" to false,
            "isDisplay" to true, "name" to "Coffee voucher", "type" to 1, "status" to 1, "imageUrl" to "", "expireDateTime" to "2027-01-31T23:59:59.000+09:00"))
        val main = open(MainActivity::class.java) { MainActivity.start(it, MainParcel.createWithTab(BottomTabMenuType.INVENTORY)) }
        waitUntil { main.supportFragmentManager.fragments.any { it is InventoryMainFragment && it.isVisible } }
        val rows = main.findViewById<ComplexListView>(R.id.avt_cp_imf_wrap_list)!!.findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!
        assertEquals(listOf("Coffee voucher"), rowTexts(rows, R.id.avt_cp_lri_tv_name))
    }

    @Test
    fun `a used voucher shows its PIN in groups of three, also when it has fewer than nine digits`() {
        user.inventory.add(JSONObject().with("storeID" to "s1", "inventoryID" to "i1", "itemID" to "v1", "isUsed" to true,
            "isDisplay" to true, "name" to "Coffee voucher", "type" to 1, "status" to 1, "imageUrl" to "", "pinNumber" to "12345678"))
        val item = open(InventoryViewActivity::class.java) { InventoryViewActivity.start(it, InventoryDetailParcel("s1", "Coffee voucher", 0)) }
        val pin = item.findViewById<TextView>(R.id.avt_cp_iva_tv_barcode_pin_number)!!
        waitUntil { pin.text.isNotEmpty() }
        // The eight digits 12345678 split into 123, 456 and a short last group 78, joined by three
        // spaces; trim drops any padding around the text.
        assertEquals("123   456   78", pin.text.trim())
    }

    @Test
    fun `the app start's sync finishes when the attendance guide has no show flag`() {
        // The attendance guide object is present but empty, so the sync meets it without its show
        // flag.
        store.settings = JSONObject().put("mission", JSONObject().put("guide", JSONObject().put("attendance", JSONObject())))
        var synced = false
        AppDataStore.appStartSynchronization { synced = true }
        // Passes once the completion callback has run, which needs the sync to get past the
        // flagless guide.
        waitUntil { synced }
    }

    @Test
    fun `taps fill the cash box until it opens with the server's reward`() {
        store.cashBoxReward = 300
        val box = open(CashBoxViewActivity::class.java) { CashBoxViewActivity.start(it) }
        val image = box.findViewById<ImageView>(R.id.avt_cp_cbaa_iv_cash_box)!!
        val title = box.findViewById<TextView>(R.id.avt_cp_ctba_tv_cash_box_tips_title)!!
        val openTitle = box.getString(R.string.zenrovel_string_cash_box_open_title)
        // The tips title switching to the open title marks the box as ready for taps.
        waitUntil { title.text.toString() == openTitle }
        // Ten down and up pairs at the same point and time count as ten taps on the box image.
        repeat(10) {
            val now = SystemClock.uptimeMillis()
            image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        }
        // Opening credits the store's reward of 300 to the user, and the title shows the amount.
        waitUntil { user.balance == 300 && title.text.contains("300") }
    }

    @Test
    fun `a tap on the button opens the sheet, whose banking tile refuses an empty account number`() {
        store.banks.add(JSONObject().with("bankCode" to "004", "name" to "Test bank", "status" to true, "imageUrl" to "", "iconUrl" to ""))
        store.dashboard.add(JSONObject().with("type" to "banking", "id" to "d1", "name" to "Banking", "cash" to 5000, "imageUrl" to ""))
        // A membership user with a verified phone, signed in before the cash is added.
        user.provider = "membership"
        user.phoneVerified = true
        signIn()
        store.addCash(user, 10000, "welcome")
        val layout = cashButton("10,000")
        // A tap on the button's view expands the bottom sheet holding the dashboard tiles, which
        // is checked next.
        layout.findViewById<View>(R.id.avt_cp_base_cashButtonView)!!.performClick()
        val tiles = layout.findViewById<ViewGroup>(R.id.dashboard_content)!!
        waitUntil { tiles.childCount > 0 }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(layout.findViewById<View>(R.id.avt_cp_base_ly_base_container)!!).state)
        val banking = open(BankingMainActivity::class.java) { tiles.getChildAt(0).performClick() }
        chooseAmountAndFirstBank(banking)
        waitUntil { banking.supportFragmentManager.fragments.any { it is BankingAccountFragment && it.isResumed } }
        val number = banking.findViewById<EditText>(R.id.avt_cp_banf_et_account_number)!!
        // An empty account number must leave next disabled, and the keyboard's done action must
        // not move past the account step either.
        number.setText("")
        assertFalse(banking.findViewById<Button>(R.id.avt_cp_banf_button_next)!!.isEnabled)
        number.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        // A wait that passes on its first check, standing between the action and the assertion so
        // that any step the action started gets its turn.
        waitUntil { true }
        assertTrue(banking.supportFragmentManager.fragments.any { it is BankingAccountFragment && it.isResumed })
    }

    @Test
    fun `a confirmed transfer pays the cash out and shows the complete screen`() {
        store.banks.add(JSONObject().with("bankCode" to "004", "name" to "Test bank", "status" to true, "imageUrl" to "", "iconUrl" to ""))
        // Holders are keyed by bank code and account number, here bank 004 with account 1234567.
        store.accountHolders["004:1234567"] = "Test holder"
        user.provider = "membership"
        user.phoneVerified = true
        signIn()
        store.addCash(user, 10000, "welcome")
        cashButton("10,000")
        // The call the button's banking tile makes.
        val banking = open(BankingMainActivity::class.java) { BankingMainActivity.start(it) }
        chooseAmountAndFirstBank(banking)
        waitUntil { banking.findViewById<View>(R.id.avt_cp_banf_et_account_number) != null }
        // The reward server stand-in refuses the real-name check (it asks for a user's token, the SDK
        // sends the app's key), so the account is taken as the check's success takes it.
        banking.updateTransferEntity(accountNumber = "1234567", accountName = "Test holder")
        // Jumps straight to the step whose next button the following wait looks for, skipping the
        // account screen's own check.
        banking.moveFragment(3)
        waitUntil { banking.findViewById<Button>(R.id.avt_cp_bcff_button_next)?.isEnabled == true }
        banking.findViewById<View>(R.id.avt_cp_bcff_button_next)!!.performClick()
        waitUntil { banking.supportFragmentManager.fragments.any { it is BankingCompleteFragment && it.isResumed } }
        // The balance falls from 10,000 to 4,000, so 6,000 left the user's cash for the chosen
        // amount.
        assertEquals(4000, user.balance)
        // The confirm step is gone from the fragment manager, not just hidden behind the complete
        // screen.
        assertTrue(banking.supportFragmentManager.fragments.none { it is BankingConfirmFragment })
    }

    /** The banking steps before the account: one step up from the amount, next, the first bank, move on. */
    private fun chooseAmountAndFirstBank(banking: BankingMainActivity) {
        fun view(id: Int) = banking.findViewById<View>(id)!!
        view(R.id.avt_cp_baf_button_plus).performClick()
        view(R.id.avt_cp_baf_button_next).performClick()
        // The bank list is awaited first as a view and then until its rows are laid out, before
        // the first bank is tapped.
        waitUntil { banking.findViewById<View>(R.id.avt_cp_bsf_wrap_list) != null }
        val banks = banking.findViewById<ComplexListView>(R.id.avt_cp_bsf_wrap_list)!!.findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!
        waitUntil { banks.childCount > 0 }
        banks.getChildAt(0).performClick()
        view(R.id.avt_cp_bsf_button_move).performClick()
    }
}
