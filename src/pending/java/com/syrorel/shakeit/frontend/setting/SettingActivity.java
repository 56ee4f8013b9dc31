/*
 * Shows the settings screen: two notification switches backed by NotificationSettings, a
 * draw-over-other-apps switch that opens the system permission page, the app version, and two rows
 * that open web pages. onCreate sets up the toolbar, binds views into the fields and then fills
 * them, so the fields are non-null before any listener or onResume touches them. The overlay
 * switch is read again from the system permission in every onResume, which also picks up a change
 * the user made on the system page before coming back.
 */
package com.syrorel.shakeit.frontend.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.frontend.BaseActivity;
import com.syrorel.shakeit.util.NotificationSettings;

public class SettingActivity extends BaseActivity {
    /**
     * All view fields stay null until bindViews assigns them in onCreate.
     */
    private CheckableSettingItemView notificationSetting = null;
    private CheckableSettingItemView newsNotificationSetting = null;
    private CheckableSettingItemView drawOverlaySetting = null;
    private View drawOverlayLayout = null;
    private SettingItemView versionSetting = null;
    private SettingItemView openSourceSetting = null;
    private SettingItemView privacySetting = null;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    protected void onInit() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        setupActionBar();
        // bindViews must run before setupSettings, which calls methods on every bound field and
        // would throw on the null defaults.
        bindViews();
        setupSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings.canDrawOverlays exists only from API 23, so on older versions the whole overlay
        // row is hidden instead of showing a switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawOverlaySetting.setTitle(getString(R.string.msg_permission_request_draw_overlay1));
            drawOverlaySetting.setListener(drawOverlayListener);
            // The listener is attached before the switch state is set; setChecked does not fire it,
            // so the system screen does not open again on every resume.
            drawOverlaySetting.setChecked(Settings.canDrawOverlays(this));
        } else {
            drawOverlayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One listener serves both link rows and picks the page by comparing view ids; clicks on any
     * other view do nothing.
     */
    private View.OnClickListener itemClickListener = view -> {
        if (view.getId() == openSourceSetting.getId()) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("https://docs.example/opensource/opensource.html"));
            startActivity(browserIntent);
        } else if (view.getId() == privacySetting.getId()) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("https://docs.example/privacy/privacy.html"));
            startActivity(browserIntent);
        }
    };

    private void bindViews() {
        notificationSetting = findViewById(R.id.activity_setting_notification);
        newsNotificationSetting = findViewById(R.id.activity_setting_news_notification);
        drawOverlayLayout = findViewById(R.id.draw_overlay_layout);
        drawOverlaySetting = findViewById(R.id.activity_setting_draw_overlay);
        versionSetting = findViewById(R.id.activity_setting_version);
        openSourceSetting = findViewById(R.id.activity_setting_opensource);
        openSourceSetting.setOnClickListener(itemClickListener);
        privacySetting = findViewById(R.id.activity_setting_privacy);
        privacySetting.setOnClickListener(itemClickListener);
    }

    private void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.label_setting));
        }
    }

    private void setupSettings() {
        // The switches start from the stored values, and their listeners are attached only
        // afterwards.
        notificationSetting.setChecked(NotificationSettings.isNotificationEnabled());
        newsNotificationSetting.setChecked(NotificationSettings.isNewsNotificationEnabled());

        notificationSetting.setTitle(getString(R.string.label_notification));
        notificationSetting.setListener(notificationListener);

        newsNotificationSetting.setTitle(getString(R.string.label_news_notification));
        newsNotificationSetting.setListener(newsNotificationListener);

        versionSetting.setTitle(getString(R.string.label_version));
        // If the package lookup throws, the exception is swallowed and the version row keeps only
        // its title, with no content.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionSetting.setContent(version);
        } catch (PackageManager.NameNotFoundException exception) {
        }

        openSourceSetting.setTitle(getString(R.string.label_opensource_license));
        privacySetting.setTitle("Privacy policy");
    }

    /**
     * Stores the new flag, mirrors it on the switch, then calls updateNotification so the change
     * takes effect, not just the stored value.
     */
    private CheckableSettingItemView.CheckListener notificationListener = checked -> {
        NotificationSettings.setNotificationEnabled(checked);
        notificationSetting.setChecked(checked);
        NotificationSettings.updateNotification(this);
    };

    /**
     * The news switch stores the flag and shows it; nothing is refreshed here.
     */
    private CheckableSettingItemView.CheckListener newsNotificationListener = checked -> {
        NotificationSettings.setNewsNotificationEnabled(checked);
        newsNotificationSetting.setChecked(checked);
    };

    /**
     * The checked value is ignored; every tap opens the system overlay permission page for this
     * package, and onResume later sets the switch to the real permission state.
     */
    private CheckableSettingItemView.CheckListener drawOverlayListener = checked -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow finishes with RESULT_CANCELED, yet the item is still passed to
        // super and its result is returned.
        if (android.R.id.home == item.getItemId()) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
