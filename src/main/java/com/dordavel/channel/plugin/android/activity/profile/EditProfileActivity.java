/*
 * Edits one user profile field named by the "EXTRA_PROFILE_KEY" extra, with the field schema found
 * through ProfileBotSelector. onCreate picks an editor view from the key and the schema's type,
 * fills it from the "EXTRA_PROFILE_VALUE" extra and adds a save action to the navigation bar.
 * Saving checks the editor's value, then sends it through UserAction.updateUserProfile with a
 * progress indicator. The screen closes only when the update succeeds.
 */
package com.dordavel.channel.plugin.android.activity.profile;

import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity2;
import com.dordavel.channel.plugin.android.activity.common.navigation.NavigationView;
import com.dordavel.channel.plugin.android.activity.profile.view.BaseEditProfileView;
import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.model.rest.I18n;
import com.dordavel.channel.plugin.android.model.rest.ProfileBotSchema;
import com.dordavel.channel.plugin.android.selector.ProfileBotSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog;
import com.annimon.stream.Optional;

public class EditProfileActivity extends BaseActivity2 {
    public NavigationView navigation;
    public BaseEditProfileView editProfileView;
    /**
     * The profile field being edited. save() sends it back unchanged as the update target.
     */
    public String key;

    @Initializer
    @Override
    public boolean onCreate() {
        init(R.layout.ch_plugin_activity_edit_profile);

        navigation = (NavigationView) findViewById(R.id.ch_navigationEditProfile);

        key = getString("EXTRA_PROFILE_KEY");

        ProfileBotSchema bot =
                ProfileBotSelector.getProfileBotSchemaByKey(key);
        // A missing key or schema skips all setup and returns false, so editProfileView stays null
        // and save does nothing.
        if (key != null && bot != null) {
            // Uses the schema's localized name, or the generic "my profile" text when there is no
            // name or no translation.
            navigation.setTitle(Optional.ofNullable(bot)
                    .map(ProfileBotSchema::getNameI18n)
                    .map(I18n::get)
                    .orElse(ResUtils.getString("ch.settings.my_profile")));
            navigation.addAction(ResUtils.getString("ch.settings.save"), v -> save());

            // The mobile number key takes its own editor whatever its schema type says. Every
            // other key is matched by type.
            if ("mobileNumber".equals(key)) {
                editProfileView = findViewById(R.id.ch_viewEditProfileMobileNumber);
            } else {
                if ("boolean".equals(bot.getType())) {
                    editProfileView = findViewById(R.id.ch_viewEditProfileBoolean);
                } else if ("number".equals(bot.getType())) {
                    editProfileView = findViewById(R.id.ch_viewEditProfileNumber);
                } else if ("date".equals(bot.getType())) {
                    editProfileView = findViewById(R.id.ch_viewEditProfileDate);
                } else {
                    editProfileView = findViewById(R.id.ch_viewEditProfileString);
                }
            }

            if (editProfileView != null) {
                // The chosen editor is made visible and filled with the current value. The other
                // editors in the layout are left as they are.
                editProfileView.setVisibility(View.VISIBLE);
                editProfileView.setValue(getString("EXTRA_PROFILE_VALUE"));
            }

            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focus is given here, not in onCreate, so it happens each time the screen becomes visible
        // again.
        if (editProfileView != null) {
            editProfileView.focus();
        }
    }

    private void save() {
        if (editProfileView != null) {
            // An invalid value never reaches the server. The user gets an error dialog and the
            // screen stays open.
            if (editProfileView.isValidValue()) {
                updateProfile(editProfileView.getValue());
            } else {
                new ChannelDialog(this)
                        .setDescription(ResUtils.getString("ch.profile_form.error"))
                        .addButton(ButtonType.OK)
                        .show();
            }
        }
    }

    private void updateProfile(Object value) {
        // The progress indicator is hidden in both callbacks below, so it never stays on after the
        // request ends.
        showProgress();
        UserAction.updateUserProfile(key, value,
                () -> {
                    hideProgress();
                    finish();
                },
                (desc) -> {
                    hideProgress();
                    // A failure with no description only hides the progress. The screen stays open
                    // so the user can try again.
                    if (desc != null) {
                        new ChannelDialog(this)
                                .setDescription(desc)
                                .addButton(ButtonType.OK)
                                .show();
                    }
                }
        );
    }

}
