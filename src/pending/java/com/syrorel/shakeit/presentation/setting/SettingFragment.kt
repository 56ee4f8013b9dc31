/*
 * Builds the settings screen. After the activity is created, it reads two booleans from the
 * "config" preferences to set the notification switches, then attaches listeners, shows the
 * version name and chooses how the privacy and extra device-setting rows behave from runtime
 * checks. Switches and rows hand their actions to the two nested listener classes, each picked by
 * an integer kind, which write the same preference keys back or start another screen. The
 * overlay-permission row is set up in onResume rather than once, and onDestroyView calls d() on
 * the disposables field before the superclass cleanup.
 */
package com.syrorel.shakeit.presentation.setting

import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import common.app.core.ui.BaseFragment
import common.app.core.ui.helper.AlarmManagerHelper
import common.app.core.data.alarm.AlarmDataSource
import common.app.core.data.preference.PreferenceStore
import common.app.core.databinding.FragmentSettingBinding
import c.k.d.o.o
import com.google.ads.consent.ConsentInformation
import com.syrorel.shakeit.R
import com.syrorel.shakeit.frontend.devicesetting.DeviceSettingActivity
import com.syrorel.shakeit.presentation.main.MainAdViewModel
import org.koin.android.ext.android.inject
import v.c.t.a

/**
 * The layout comes from getLayoutId; the rows are looked up and wired in onActivityCreated and
 * onResume.
 */
class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    /** 設定画面で使うヘルパー。 */
    private val viewModel: AlarmManagerHelper by inject()

    /** 通知に関する処理を提供するサービス。 */
    private val notificationService: AlarmDataSource by inject()

    /** 広告に関する処理を提供するViewModel。 */
    private val adViewModel: MainAdViewModel by inject()

    /** onDestroyView で解放する。 */
    private val disposables = a()

    override fun getLayoutId() = R.layout.fragment_setting

    /**
     * The stored values are applied with setChecked before either notification switch gets its
     * listener, and the titles and listeners are set in a second lookup of the same views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // アラーム通知のON/OFF情報の表示。
        view!!.findViewById<CheckableSettingItemView>(R.id.settingNotificationView).apply {
            // The default of true means a key that was never written shows the switch as on; the
            // keys match those NotificationToggleListener writes.
            val sharedPreferences = PreferenceStore.context.getSharedPreferences("config",
                    Context.MODE_PRIVATE)
            setChecked(sharedPreferences
                    .getBoolean("key_notification_visibility", true))
        }

        view!!.findViewById<CheckableSettingItemView>(R.id.settingNewsNotificationView).apply {
            val sharedPreferences = PreferenceStore.context.getSharedPreferences("config",
                    Context.MODE_PRIVATE)
            setChecked(sharedPreferences
                    .getBoolean("key_news_notification_visibility", true))
        }

        // アラーム通知のON/OFFのボタン設定。
        view!!.findViewById<CheckableSettingItemView>(R.id.settingNotificationView).apply {
            setTitle(getString(R.string.label_notification))
            // Kind 0 saves the alarm-notification flag and refreshes the shown notification; kind
            // 1 below only saves the news flag.
            setUserActionListener(NotificationToggleListener(0, this@SettingFragment))
        }

        // ニュース通知のON/OFFのボタン設定。
        view!!.findViewById<CheckableSettingItemView>(R.id.settingNewsNotificationView).apply {
            setTitle(getString(R.string.label_news_notification))
            setUserActionListener(NotificationToggleListener(1, this@SettingFragment))
        }

        // バージョン表示
        view!!.findViewById<SettingItemView>(R.id.settingVersionView).apply {
            setTitle(getString(R.string.label_version))

            try {
                // This return sits in an inline apply lambda, so it leaves onActivityCreated
                // itself: with no context, none of the rows below are set up.
                val context = this@SettingFragment.context ?: return
                // Flags 0 asks for no extra package data; if the lookup throws
                // NameNotFoundException, the row is left without content.
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                setContent(packageInfo.versionName)
            } catch (e: PackageManager.NameNotFoundException) {
                // 取得できない場合はバージョンを表示しない。
            }
        }

        // オープンソースライセンス表示
        view!!.findViewById<SettingItemView>(R.id.settingOpensourceView).apply {
            setTitle(getString(R.string.label_opensource_license))

            setOnClickListener(LinkClickListener(0, this@SettingFragment))
        }

        // The privacy and device-setting rows need a Context; when the fragment has none, they
        // keep whatever the layout defines.
        context?.also { context ->
            // プライバシーポリシー
            view!!.findViewById<SettingItemView>(R.id.settingPrivacyView).apply {
                // If ConsentInformation's f() returns true, the row opens the consent form through
                // adViewModel with null as its second argument; otherwise LinkClickListener kind 1
                // opens the privacy page.
                if (ConsentInformation.getInstance(context).f()) {
                    // プライバシーポリシーの同意の変更
                    setTitle("Privacy Policy Consent")
                    setOnClickListener {
                        adViewModel.showConsentForm(context, null)
                    }
                } else {
                    // プライバシーポリシー（ホームページに遷移）
                    setTitle("Privacy policy")
                    setOnClickListener(LinkClickListener(1,
                            this@SettingFragment))
                }
            }

            view!!.findViewById<SettingItemView>(R.id.settinSamsungOptView)
                    .apply {
                        // The divider is shown or hidden together with its row, so a hidden row
                        // leaves no stray divider.
                        val dividerView = view!!.findViewById<View>(R.id.settingSamsungOptDivider)

                        // Only when o.q1(context) returns true does this row get a title and a
                        // kind 2 listener, which opens DeviceSettingActivity.
                        if (o.q1(context)) {
                            visibility = View.VISIBLE
                            dividerView.visibility = View.VISIBLE
                            setTitle(getString(R.string.label_add_unmonitored_app))

                            setOnClickListener(LinkClickListener(2, this@SettingFragment))
                        } else {
                            visibility = View.GONE
                            dividerView.visibility = View.GONE
                        }
                    }
        }
    }

    override fun onDestroyView() {
        disposables.d()
        super.onDestroyView()
    }

    /**
     * Running this on every resume means that after the user returns from the system overlay
     * screen, the switch shows the current Settings.canDrawOverlays result.
     */
    override fun onResume() {
        super.onResume()

        // The overlay permission check and its settings action exist from API 23 (M), so on older
        // versions the whole surrounding layout is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view!!.findViewById<CheckableSettingItemView>(R.id.settingDrawOverlayView).apply {
                setTitle(getString(R.string.alert_windows_notification_channel_group_name))
                setUserActionListener(object : CheckableSettingItemView.UserActionListener {
                    // The checked value is not used: any toggle opens the system
                    // overlay-permission screen for this package, and the real state is read back
                    // in the next onResume.
                    override fun onChecked(checked: Boolean) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val context = this@SettingFragment.context
                            if (context != null) {
                                startActivity(
                                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                Uri.parse(
                                                        "package:" + context.packageName)))
                            }
                        }
                    }
                })
                setChecked(Settings.canDrawOverlays(this@SettingFragment.context))
            }
        } else {
            view!!.findViewById<LinearLayout>(R.id.settingDrawOverlayLayout).visibility =
                    View.GONE
        }
    }

    /**
     * 通知のON/OFFのボタンのリスナー。
     *
     * [kind]
     * 0: 通知、1: ニュース通知。
     */
    class NotificationToggleListener
    constructor(private val kind: Int, private val fragment: SettingFragment) : CheckableSettingItemView.UserActionListener {

        // Kind 0 writes key_notification_visibility and kind 1 writes
        // key_news_notification_visibility, both in "config". Any other kind throws
        // NullPointerException when the switch is used.
        override fun onChecked(checked: Boolean) {
            when (kind) {
                0 -> {
                    // This is the same "config" file and key that onActivityCreated reads, so the
                    // saved value shows the next time the view is built.
                    PreferenceStore.putBoolean("config", "key_notification_visibility", checked)
                    // 通知の表示を更新する。
                    fragment.notificationService.updateNotification()
                }
                1 -> {
                    PreferenceStore.putBoolean("config", "key_news_notification_visibility", checked)
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * 設定項目のクリックリスナー。
     *
     * [kind]
     * 0: オープンソースライセンス、1: プライバシーポリシー、2: 端末設定画面。
     */
    class LinkClickListener
    constructor(private val kind: Int, private val fragment: SettingFragment) : View.OnClickListener {

        // Kinds 0 and 1 open a web page with ACTION_VIEW through the fragment. Kind 2 needs the
        // fragment's context, and any other kind throws NullPointerException.
        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(
                            "https://app-docs.example/opensource/opensource.html")
                    fragment.startActivity(intent)
                }
                1 -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(
                            "https://app-docs.example/privacy/privacy.html")
                    fragment.startActivity(intent)
                }
                2 -> {
                    // When the fragment has no context, the click does nothing instead of starting
                    // DeviceSettingActivity.
                    fragment.context?.also { context ->
                        fragment.startActivity(DeviceSettingActivity.createIntent(context))
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }
}
