/*
 * Shows the settings screen: notification and news toggles backed by SettingsManager, an
 * overlay-permission toggle, the app version and two items that open web pages. onCreate sets up
 * the toolbar, binds each view to its field and then fills in titles, stored states and listeners;
 * the fields must be bound before setupSettings and onResume dereference them. The overlay row is
 * refreshed on every resume from Settings.canDrawOverlays, so returning from the system permission
 * screen shows the current grant. Toggle changes are written straight back to SettingsManager.
 */
package com.syrorel.shakeit.component;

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
import com.syrorel.shakeit.model.datamanager.SettingsManager;
import com.syrorel.shakeit.ui.CheckableSettingItemView;
import com.syrorel.shakeit.ui.SettingItemView;

public class SettingActivity extends BaseActivity {
    /**
     * These two pages are opened with ACTION_VIEW by itemClickListener when the matching item is
     * tapped.
     */
    private String privacyUrl = "https://app-docs.example/privacy/privacy.html";
    private String openSourceUrl = "https://app-docs.example/opensource/opensource.html";

    private CheckableSettingItemView notificationSwitch = null;

    private CheckableSettingItemView newsSwitch = null;

    private CheckableSettingItemView drawOverlaySwitch = null;
    private View drawOverlayLayout = null;

    private SettingItemView versionItem = null;
    private SettingItemView openSourceItem = null;
    private SettingItemView privacyItem = null;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        return intent;
    }

    // Note : 인텐트를 읽어들이는 메수드
    @Override
    protected void readIntent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        setupToolbar();

        bindViews();

        setupSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // canDrawOverlays and the overlay permission screen exist only from API 23; on older
        // devices the whole row is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawOverlaySwitch.setTitle(getString(R.string.msg_permission_request_draw_overlay1));
            drawOverlaySwitch.setUserActionListener(overlayListener);
            // Re-read on every resume rather than once in onCreate, because the grant can change
            // while the user is away in system settings.
            drawOverlaySwitch.setChecked(Settings.canDrawOverlays(this));
        } else {
            drawOverlayLayout.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        notificationSwitch = (CheckableSettingItemView) findViewById(R.id.activity_setting_notification);

        newsSwitch = (CheckableSettingItemView) findViewById(R.id.activity_setting_news_notification);

        drawOverlayLayout = findViewById(R.id.draw_overlay_layout);
        drawOverlaySwitch = (CheckableSettingItemView) findViewById(R.id.activity_setting_draw_overlay);

        versionItem = (SettingItemView) findViewById(R.id.activity_setting_version);

        openSourceItem = (SettingItemView) findViewById(R.id.activity_setting_opensource);
        // Both link items share itemClickListener, which tells them apart by view id.
        openSourceItem.setOnClickListener(itemClickListener);

        privacyItem = (SettingItemView) findViewById(R.id.activity_setting_privacy);
        privacyItem.setOnClickListener(itemClickListener);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.label_setting));
    }

    private void setupSettings() {
        // Stored states are applied before setUserActionListener is called, so no listener from
        // this activity is attached while they are pushed in.
        notificationSwitch.setChecked(SettingsManager.isNotificationEnabled());
        newsSwitch.setChecked(SettingsManager.isNewsEnabled());

        notificationSwitch.setTitle(getString(R.string.label_notification));
        notificationSwitch.setUserActionListener(notificationListener);

        newsSwitch.setTitle(getString(R.string.label_news_notification));
        newsSwitch.setUserActionListener(newsListener);

        versionItem.setTitle(getString(R.string.label_version));
        try {
            // Reads this package's versionName; if the lookup throws NameNotFoundException the
            // item keeps its title with no content.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionItem.setContent(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }

        openSourceItem.setTitle(getString(R.string.label_opensource_license));

        privacyItem.setTitle("Privacy policy");
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids are compared against the bound items, so a click from any other view does
            // nothing.
            if(v.getId() == openSourceItem.getId()){
                Intent propertiesIntent = new Intent(Intent.ACTION_VIEW);
                propertiesIntent.setData(Uri.parse(openSourceUrl));
                startActivity(propertiesIntent);
            }
            else if(v.getId() == privacyItem.getId()){
                Intent propertiesIntent = new Intent(Intent.ACTION_VIEW);
                propertiesIntent.setData(Uri.parse(privacyUrl));
                startActivity(propertiesIntent);
            }
        }
    };

    private CheckableSettingItemView.CheckedChangeListener notificationListener = new CheckableSettingItemView.CheckedChangeListener() {
        @Override
        public void onChecked(boolean isChecked) {
            // The setting is stored before updateNotification runs, with the activity passed as
            // its context.
            SettingsManager.setNotificationEnabled(isChecked);
            SettingsManager.updateNotification(SettingActivity.this);
        }
    };

    private CheckableSettingItemView.CheckedChangeListener newsListener = new CheckableSettingItemView.CheckedChangeListener() {
        @Override
        public void onChecked(boolean isChecked) {
            // News only persists the flag; nothing else is refreshed here.
            SettingsManager.setNewsEnabled(isChecked);
        }
    };

    private CheckableSettingItemView.CheckedChangeListener overlayListener = new CheckableSettingItemView.CheckedChangeListener() {
        // isChecked is ignored: any toggle opens the system overlay permission screen for this
        // package through a package: URI, and the switch is resynced from canDrawOverlays in
        // onResume when the user returns.
        @Override
        public void onChecked(boolean isChecked) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes with RESULT_CANCELED; super is still called and its value
        // returned.
        if(android.R.id.home == item.getItemId()){
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
