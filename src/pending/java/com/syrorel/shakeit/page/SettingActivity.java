/*
 * Shows the app's settings page, which displays the installed version name and opens a licence
 * dialog for the bundled open-source libraries. onCreate looks up both views, attaches the shared
 * click listener to the open-source row and then fills the version label from the package manager.
 */
package com.syrorel.shakeit.page;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.ui.widget.CustomTextView;

import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20;
import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

public class SettingActivity extends ActivityBase {

    private RelativeLayout mOpenSourceLayout = null;
    private CustomTextView mVersion = null;

    /**
     * One shared listener; it matches the clicked view by id, so only the open-source row does
     * anything and clicks from any other view are ignored.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == mOpenSourceLayout.getId()) {
                // 오픈소스 설명
                final Notices notices = new Notices();
                notices.addNotice(new Notice("ListViewAnimations", "https://github.com/nhaarman/ListViewAnimations", "Copyright 2013 Niek Haarman", new ApacheSoftwareLicense20()));
                notices.addNotice(new Notice("ArcMenu", "https://github.com/daCapricorn/ArcMenu", "Copyright 2012 Capricorn", new ApacheSoftwareLicense20()));
                notices.addNotice(new Notice("LicensesDialog", "https://github.com/PSDev/LicensesDialog", "Philip Schiffer", new ApacheSoftwareLicense20()));
                notices.addNotice(new Notice("UpdateChecker", "https://github.com/rampo/UpdateChecker", "Pietro Rampini", new ApacheSoftwareLicense20()));
                notices.addNotice(new Notice("AppRater", "https://github.com/codechimp-org/AppRater", "Copyright 2013 Andrew Jackson", new ApacheSoftwareLicense20()));

                new LicensesDialog(SettingActivity.this, notices, false, true).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        mOpenSourceLayout = (RelativeLayout) findViewById(R.id.activity_setting_opensource_library_layout);
        // The listener reads mOpenSourceLayout, so it is attached only after the field has been
        // assigned on the line above.
        mOpenSourceLayout.setOnClickListener(mOnClickListener);

        mVersion = (CustomTextView) findViewById(R.id.activity_setting_version);

        try {
            // Looks up this app's own package with flags 0, which is enough to read versionName.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mVersion.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
