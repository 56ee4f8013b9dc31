/*
 * Hosts a bottom navigation bar whose items switch the screen shown in R.id.container among alarm,
 * weather, news and more fragments. onCreate sets up in a fixed order: fade transition, layout, an
 * optional store check, an overlay-permission prompt, an optional review step, clearing earlier
 * fragments, rebuilding the menu and finally showing the alarm screen. Back presses never close
 * the activity directly. They open backpressDialog, whose confirm action calls finish, so onCreate
 * must assign it before any back press.
 */
package com.syrorel.shakeit.frontend.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syrorel.shakeit.R
import com.syrorel.shakeit.common.context.AppContextHolder
import com.syrorel.shakeit.frontend.BaseActivity
import com.syrorel.shakeit.frontend.alarm.AlarmFragment
import com.syrorel.shakeit.frontend.dialog.BackPressDialog
import com.syrorel.shakeit.frontend.more.MoreFragment
import com.syrorel.shakeit.frontend.news.NewsFragment
import com.syrorel.shakeit.frontend.store.StoreCheckErrorConsumer
import com.syrorel.shakeit.frontend.store.StoreCheckResultConsumer
import com.syrorel.shakeit.frontend.store.StoreCheckTask
import com.syrorel.shakeit.frontend.weather.WeatherFragment
import com.syrorel.shakeit.util.PackageUtils
import com.trello.rxlifecycle3.android.ActivityEvent
import d.a.q
import f.a.a.d_2
import unnamed.NavigationMenuClickListener
import unnamed.OverlayPermissionClickListener

/**
 * The companion functions take the activity as a parameter, so callers outside it can switch
 * screens without an instance method.
 */
class MainActivity: BaseActivity() {
    companion object {
        @JvmStatic
        fun goHome(activity: MainActivity) {
            activity.showHomeFragment()
        }

        /**
         * Uses the same b().a() call chain as showHomeFragment, only with a new WeatherFragment;
         * the news and more variants below differ only in the fragment passed.
         */
        @JvmStatic
        fun showFirstFragment(activity: MainActivity) {
            activity.b().a().apply {
                a(R.id.container, WeatherFragment.newInstance())
                b()
            }
        }

        @JvmStatic
        fun showSecondFragment(activity: MainActivity) {
            activity.b().a().apply {
                a(R.id.container, NewsFragment.newInstance())
                b()
            }
        }

        @JvmStatic
        fun showThirdFragment(activity: MainActivity) {
            activity.b().a().apply {
                a(R.id.container, MoreFragment.newInstance())
                b()
            }
        }

    }

    /**
     * lateinit, so an onBackPressed before onCreate reaches its last step would throw.
     */
    private lateinit var backpressDialog: BackPressDialog

    object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, MainActivity::class.java)
    }

    private fun showHomeFragment() {
        b().a().apply {
            a(R.id.container, AlarmFragment.newInstance())
            b()
        }
    }

    /**
     * super is not called, so leaving happens only through the dialog's onConfirm.
     */
    override fun onBackPressed() {
        backpressDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fade in and fade out replace the default transition when this activity opens.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        setContentView(R.layout.activity_main)

        // 백그라운드에서 확인한 뒤 메인 스레드에서 결과를 처리한다
        if (PackageUtils.isInstalled("com.android.vending")) {
            // Runs only when the package checked above is installed. Results go to
            // StoreCheckResultConsumer with this activity, errors to StoreCheckErrorConsumer, and
            // the chain is tied to ActivityEvent.DESTROY.
            q.a(StoreCheckTask)
                .b(d.a.i.b_2.a())
                .a(d.a.a.a.b_2.a())
                .a(a(ActivityEvent.DESTROY))
                .a(StoreCheckResultConsumer(this), StoreCheckErrorConsumer)
        }


        // 다른 앱 위에 그리기 권한 요청
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // The stored flag defaults to false, so the prompt appears until something saves true
            // under that key.
            if (!AppContextHolder.context.getSharedPreferences("config", Context.MODE_PRIVATE)
                            .getBoolean("key_show_draw_overlay_popup", false)) {
                // It is not cancelable, so the user must choose; OverlayPermissionClickListener
                // gets index 0 for yes and 1 for no.
                AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(R.string.alert_windows_notification_channel_group_name)
                        .setMessage(R.string.msg_permission_request_draw_overlay2)
                        .setPositiveButton(R.string.label_yes, OverlayPermissionClickListener(0, this))
                        .setNegativeButton(R.string.label_no, OverlayPermissionClickListener(1, this))
                        .show()
            }
        }

        // 리뷰 요청
        try {
            // Any exception here, such as from the config lookup, is only printed, and the rest of
            // onCreate still runs.
            if (c.e.c.j.a_2.a().i.getBoolean("review_enable")
            ) {
                d_2.a(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 기존 Fragment들을 제거
        val fragments = b().b()
        // With an empty list nothing is removed, but b() is still called.
        b().a().apply {
            fragments.forEach {
                a(it)
            }
            b()
        }

        findViewById<BottomNavigationView>(R.id.navigation).menu.apply {
            // Menu items from the layout are dropped; each item added has an empty title and only
            // an icon.
            clear()
            add("").apply {
                setIcon(R.drawable.btn_alarm_nor)
                setOnMenuItemClickListener(NavigationMenuClickListener(0, this@MainActivity))
            }

            // The indexes stay fixed even when weather is off. The menu then holds alarm 0, news 2
            // and more 3, so listener indexes do not shift.
            if (c.e.c.j.a_2.a().i.getBoolean("weather_enable")) {
                add("").apply {
                    setIcon(R.drawable.btn_weather_nor)
                    setOnMenuItemClickListener(NavigationMenuClickListener(1, this@MainActivity))
                }
            }
            add("").apply {
                setIcon(R.drawable.btn_news_nor)
                setOnMenuItemClickListener(NavigationMenuClickListener(2, this@MainActivity))
            }
            add("").apply {
                setIcon(R.drawable.btn_more_nor)
                setOnMenuItemClickListener(NavigationMenuClickListener(3, this@MainActivity))
            }
        }
        // Runs after the container is cleared, so the alarm screen is the first one shown.
        showHomeFragment()

        // 종료 다이얼로그 생성
        backpressDialog = BackPressDialog(this, 0, 2).apply {
            // The dialog is built with 0 and 2 as given.
            onConfirm = this@MainActivity::finish
        }
    }
}
