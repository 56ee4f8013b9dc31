/*
 * Shows the profile selection screen, where the built-in profile button opens the profile editor
 * and closes this screen, so going back from the editor does not return here.
 */
package com.syrorel.shakeit.frontend.profile.profileselect;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.frontend.BaseActivity;
import com.syrorel.shakeit.frontend.profile.profileedit.ProfileEditActivity;

public class ProfileSelectActivity extends BaseActivity {
    private TextView builtinProfileButton;

    @Override
    protected void onInit() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_select);
        initViews();
    }

    private void initViews() {
        builtinProfileButton = findViewById(R.id.builtinProfileBtn);
        builtinProfileButton.setOnClickListener(v -> {
            // The editor is started with no extras, and finish() right after removes this screen
            // from the back stack.
            startActivity(new Intent(this, ProfileEditActivity.class));
            finish();
        });
    }
}
