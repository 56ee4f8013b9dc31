/*
 * Hosts the bottom-tab screens in one container and switches between them by showing one fragment
 * and hiding the others. A fragment therefore stays alive once its tab is first opened. The tab to
 * show comes from a MainParcel found in saved state, the launch intent or a new intent. Each of
 * these paths stores the parcel's pick and advertise IDs, moves the tab bar to the parcel's tab,
 * then calls onSelected. fragmentList caches fragments by name and currentFragmentName tracks the
 * visible one, so activity results and Flower events can be forwarded.
 */
package com.zenrovel.sdk.cashbutton.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.BottomTabMenuView
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.IBottomTabCallback
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.feed.FeedMainFragment
import com.zenrovel.sdk.cashbutton.ui.inventory.InventoryMainFragment
import com.zenrovel.sdk.cashbutton.ui.more.MoreMainFragment
import com.zenrovel.sdk.cashbutton.ui.offerwall.OfferwallMainFragment
import com.zenrovel.sdk.cashbutton.ui.pick.PickMainFragment

internal class MainActivity : AppBaseActivity(), IBottomTabCallback {
    companion object {
        fun start(activity: Activity, parcel: MainParcel, doFinish: Boolean = false) {
            val intent = Intent(activity, MainActivity::class.java).apply {
                // The same key is read back from the intent extras, from onNewIntent and from the
                // saved-state bundle.
                this.putExtra("parcel:bottom-tab-type", parcel)
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            activity.start(intent, ActivityTransitionType.NONE.value, doFinish)
        }

        const val NAME = "MainActivity"
        const val CODE = "00100"
    }

    /**
     * Set from every incoming MainParcel and written back out in onSaveInstanceState.
     */
    var landingAdvertiseID: String? = null
    var landingPickID: String? = null

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    /**
     * Stays empty until a tab is first shown, so earlier activity results reach no fragment.
     */
    private var currentFragmentName: String = ""
    /**
     * Keys are the names that makeFragmentByName recognises; values are the instances added to the
     * container.
     */
    private val fragmentList = hashMapOf<String, Fragment>()

    /**
     * Removes every fragment the manager holds in one transaction and then empties the cache, so
     * the next transactionFragment call builds fresh instances. If the commit throws, the
     * exception is logged and swallowed, and the cache is still cleared.
     */
    private fun clearFragment() {
        try {
            supportFragmentManager.commit {
                supportFragmentManager.fragments.forEach {
                    LogTracer.i { "MainActivity -> clearFragment -> removed($it)" }
                    this.remove(it)
                }
            }
        } catch (e: Exception) {
            LogTracer.i { "MainActivity -> clearFragment -> Exception -> { ${e.printStackTrace()}" }
        }
        fragmentList.clear()
    }

    /**
     * An unrecognised name yields null, which transactionFragment skips, so the cache never holds
     * an entry for it.
     */
    private fun makeFragmentByName(fragmentName: String): Fragment? {
        return when (fragmentName) {
            "PickMainFragment" -> {
                PickMainFragment.createInstance()
            }
            "OfferwallMainFragment" -> {
                OfferwallMainFragment.createInstance()
            }
            "FeedMainFragment" -> {
                FeedMainFragment.createInstance()
            }
            "MoreMainFragment" -> {
                MoreMainFragment.createInstance()
            }
            "InventoryMainFragment" -> {
                InventoryMainFragment.createInstance()
            }
            else -> null
        }
    }

    /**
     * Creates, shows and hides within one commit. For example, selecting PICK and then NEWS works
     * like this: the first call adds PickMainFragment and shows it. The second call adds
     * FeedMainFragment, shows it and hides PickMainFragment, which keeps its state for the next
     * switch back.
     */
    private fun transactionFragment(fragmentName: String) {
        supportFragmentManager.commit {
            if (!fragmentList.containsKey(fragmentName)) {
                val newFragment = makeFragmentByName(fragmentName)
                if (newFragment != null) {
                    fragmentList[fragmentName] = newFragment
                    // The fragment is cached even when this check skips the add.
                    if (supportFragmentManager.findFragmentByTag(fragmentName) == null) {
                        this.add(
                            R.id.avt_cp_mca_ly_content_view,
                            newFragment
                        )
                    }
                }
            }
            // If the name matched no factory, no entry is shown: every cached fragment is hidden
            // and currentFragmentName keeps its old value.
            fragmentList.forEach { entry ->
                if (entry.key == fragmentName) {
                    this.show(entry.value)
                    currentFragmentName = entry.key
                } else {
                    this.hide(entry.value)
                }
            }
        }
    }

    fun actionClose() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the visible tab's fragment receives the result; hidden tabs get nothing.
        fragmentList[currentFragmentName]?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_container_activity)
        findViewById<BottomTabMenuView>(R.id.avt_cp_mca_bottomTabMenuView)!!.setCallback(this)
        // a recreated activity restores its saved tab; otherwise the launch parcel decides
        val savedParcel = savedInstanceState?.getParcelable<MainParcel>("parcel:bottom-tab-type")
        if (savedParcel != null) {
            // After recreation the fragment manager restores the old fragments while the cache
            // starts empty, so they are removed first to avoid orphaned copies in the container.
            clearFragment()
            savedParcel.run {
                landingPickID = this.pickID
                landingAdvertiseID = this.advertiseID
                findViewById<BottomTabMenuView>(R.id.avt_cp_mca_bottomTabMenuView)!!.setCurrentTab(this.bottomTabMenuType)
                onSelected(this.bottomTabMenuType)
            }
        } else {
            // With no parcel in the launch intent, no tab is selected and the container stays
            // empty.
            extraParcel<MainParcel>( "parcel:bottom-tab-type")?.run {
                landingPickID = this.pickID
                landingAdvertiseID = this.advertiseID
                findViewById<BottomTabMenuView>(R.id.avt_cp_mca_bottomTabMenuView)!!.setCurrentTab(this.bottomTabMenuType)
                onSelected(this.bottomTabMenuType)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs before the parcel is read, so an intent without a parcel leaves no fragment on
        // screen and keeps the old landing IDs.
        clearFragment()
        intent?.extras?.getParcelable<MainParcel>("parcel:bottom-tab-type")?.run {
            landingAdvertiseID = this.advertiseID
            landingPickID = this.pickID
            findViewById<BottomTabMenuView>(R.id.avt_cp_mca_bottomTabMenuView)!!.setCurrentTab(this.bottomTabMenuType)
            onSelected(this.bottomTabMenuType)
        }
    }

    override fun onReceiveFlower(actionName: String?) {
        super.onReceiveFlower(actionName)
        if (actionName == Flower.ACTION_NAME_MENU_ON_MARK) {
            // Queues the tab-bar update onto the main thread's message queue instead of running it
            // inline.
            Handler(Looper.getMainLooper()).post {
                findViewById<BottomTabMenuView>(R.id.avt_cp_mca_bottomTabMenuView)!!.bindTabOnMark()
            }
        }
        // Assumes every cached fragment extends MainBaseFragment; a fragment of any other type
        // would throw ClassCastException here.
        fragmentList.forEach {
            (it.value as MainBaseFragment).onReceiveEvent(actionName)
        }
    }

    /**
     * Saves the current tab and both landing IDs, turning null IDs into empty strings. If this
     * throws, the bundle lacks the parcel, so onCreate falls back to the launch intent's parcel on
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            val currentType = findViewById<BottomTabMenuView>(R.id.avt_cp_mca_bottomTabMenuView)!!.currentTab
            outState.putParcelable(
                "parcel:bottom-tab-type",
                MainParcel(currentType, landingAdvertiseID?.orEmpty() ?: "", landingPickID ?: "")
            )
        } catch (e: Exception) {
            LogTracer.e { "MainActivity -> onSaveInstanceState -> Exception -> ${e.printStackTrace()}" }
        }
    }

    /**
     * Tab types without a branch leave the current fragment on screen.
     */
    override fun onSelected(tabMenuType: BottomTabMenuType) {
        when (tabMenuType) {
            BottomTabMenuType.PICK -> {
                transactionFragment("PickMainFragment")
            }
            BottomTabMenuType.OFFERWALL -> {
                transactionFragment("OfferwallMainFragment")
            }
            BottomTabMenuType.NEWS -> {
                transactionFragment("FeedMainFragment")
            }
            BottomTabMenuType.INVENTORY -> {
                transactionFragment("InventoryMainFragment")
            }
            BottomTabMenuType.MORE -> {
                transactionFragment("MoreMainFragment")
            }
            else -> Unit
        }
    }
}
