/*
 * Builds the settings screen. At creation it loads the language option and the switches from
 * SettingsStore and UserStore. Each toggle is then written back to both the in-memory store and
 * preferences, except the marketing switch, which goes through UserAction. A SettingsPresenter,
 * created last in onCreate, calls back through the view methods to refresh the locale label, the
 * unsubscribe switch, the profile rows and the loading, error or content state of the profile
 * section. Clicks on the profile rows and on the language option come back through onOptionClick,
 * which opens the matching activity, and finishing the activity fires SETTINGS_CLOSED on pause.
 */
package com.dordavel.channel.plugin.android.activity.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dordavel.channel.plugin.android.CHLocale;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity2;
import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshView;
import com.dordavel.channel.plugin.android.activity.common.navigation.NavigationView;
import com.dordavel.channel.plugin.android.activity.language.LanguageSettingsActivity;
import com.dordavel.channel.plugin.android.activity.profile.EditProfileActivity;
import com.dordavel.channel.plugin.android.activity.settings.contract.SettingsContract;
import com.dordavel.channel.plugin.android.activity.settings.enumerate.OptionType;
import com.dordavel.channel.plugin.android.activity.settings.view.SettingsHeaderView;
import com.dordavel.channel.plugin.android.activity.settings.view.SettingsOptionInteractionListener;
import com.dordavel.channel.plugin.android.activity.settings.view.SettingsOptionView;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Action;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.rest.ProfileBotSchema;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.IntentUtils;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.annimon.stream.Optional;

import java.util.List;

public class SettingsActivity
  extends BaseActivity2
  implements SettingsContract.View, CompoundButton.OnCheckedChangeListener, SettingsOptionInteractionListener
{
  /**
   * Assigned only at the end of onCreate; the retry listener on profileErrorView reads this field
   * when clicked rather than capturing it at setup.
   */
  public SettingsContract.Presenter presenter;

  public NavigationView navigation;
  public SettingsHeaderView header;
  public SettingsOptionView optionLanguage;
  public SwitchCompat switchTranslation;
  public SwitchCompat switchShowClosedChat;
  public SwitchCompat switchSoundVibrate;
  public SwitchCompat switchMarketingUnsubscribe;
  public TextView textSettingsProfile;
  public LinearLayout profileContents;
  public View profileLayout;
  public View profileLoader;
  public ErrorRefreshView profileErrorView;
  public TextView textVersion;

  /**
   * One listener serves all four switches and dispatches on view id. The first three branches
   * update SettingsStore and the stored preference together so the choice survives a restart,
   * while the marketing switch only calls UserAction.
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (buttonView == null) return;
    int id = buttonView.getId();
    if (id == R.id.ch_switchSettingsTranslation) {
      SettingsStore.get().showTranslation.set(isChecked);
      PrefSupervisor.setTranslateOption(this, isChecked);
    } else if (id == R.id.ch_switchSettingsShowClosedChats) {
      SettingsStore.get().showClosedChat.set(isChecked);
      PrefSupervisor.setShowClosedChat(this, isChecked);
    } else if (id == R.id.ch_switchSettingsSoundVibrate) {
      SettingsStore.get().raiseSoundVibrate.set(isChecked);
      PrefSupervisor.setPushAlarm(this, isChecked);
    } else if (id == R.id.ch_switchSettingsMarketingUnsubscribe) {
      UserAction.updateSubscription(isChecked);
    }
  }

  @Override
  @Initializer
  public boolean onCreate() {
    // Must run before any findViewById call below, because it sets the layout that holds these
    // views.
    init(R.layout.ch_plugin_activity_settings);

    navigation = findViewById(R.id.ch_navigationSettings);

    header = findViewById(R.id.ch_viewSettingsHeader);

    optionLanguage = findViewById(R.id.ch_optionSettingsLanguage);
    // The locale's toString() is used as a string resource name, and ResUtils resolves it to the
    // label shown on the row.
    optionLanguage.setData(OptionType.LANGUAGE, ResUtils.getString(SettingsStore.get().locale.get().toString()));
    optionLanguage.setSettingsOptionInteractionListener(this);

    switchTranslation = findViewById(R.id.ch_switchSettingsTranslation);
    // Each switch is set checked before its listener is attached, so loading the initial value
    // does not run onCheckedChanged and rewrite the stored setting.
    switchTranslation.setChecked(SettingsStore.get().showTranslation.get());
    switchTranslation.setOnCheckedChangeListener(this);

    switchShowClosedChat = findViewById(R.id.ch_switchSettingsShowClosedChats);
    switchShowClosedChat.setChecked(SettingsStore.get().showClosedChat.get());
    switchShowClosedChat.setOnCheckedChangeListener(this);

    switchSoundVibrate = findViewById(R.id.ch_switchSettingsSoundVibrate);
    switchSoundVibrate.setChecked(SettingsStore.get().raiseSoundVibrate.get());
    switchSoundVibrate.setOnCheckedChangeListener(this);

    switchMarketingUnsubscribe = findViewById(R.id.ch_switchSettingsMarketingUnsubscribe);
    // Falls back to false when the store holds no user or the user's unsubscribed value is null,
    // since the mapped Optional is then empty.
    switchMarketingUnsubscribe.setChecked(Optional.ofNullable(UserStore.get().user.get())
                                                  .map(User::getUnsubscribed)
                                                  .orElse(Boolean.FALSE));
    switchMarketingUnsubscribe.setOnCheckedChangeListener(this);

    profileLayout = findViewById(R.id.ch_layoutSettingsProfile);
    textSettingsProfile = findViewById(R.id.ch_textSettingsProfile);
    profileContents = findViewById(R.id.ch_layoutSettingsProfileContent);
    profileLoader = findViewById(R.id.ch_loaderSettingsProfile);
    profileErrorView = findViewById(R.id.ch_errorSettingsProfile);
    // Retrying after a failed load asks the presenter to fetch the profile schemas again.
    profileErrorView.setListener(view -> {
      presenter.fetchProfileBotSchema();
    });

    textVersion = findViewById(R.id.ch_textSettingsVersion);
    textVersion.setText(String.format("v%s", "7.2.0"));

    // The presenter is created only after every view field is assigned, so any view callback it
    // makes finds the views in place.
    bindPresenter(presenter = new SettingsPresenter(this));

    return true;
  }

  @Override
  public void onLocaleChange(CHLocale locale) {
    // Uses the same resource-name lookup as onCreate, so the label follows the new locale.
    optionLanguage.setData(OptionType.LANGUAGE, ResUtils.getString(locale.toString()));
  }

  @Override
  public void onOptionClick(OptionType optionType, String key, Object value) {
    switch (optionType) {
      case LANGUAGE:
        IntentUtils.setNextActivity(this, LanguageSettingsActivity.class).startActivity();
        break;
      case PROFILE:
        // A profile row without a key opens nothing.
        if (key == null) break;
        IntentUtils.setNextActivity(this, EditProfileActivity.class)
                   .putExtra("EXTRA_PROFILE_KEY", key)
                   .putExtra("EXTRA_PROFILE_VALUE", (String) Optional.ofNullable(value)
                                                                     .map(Object::toString)
                                                                     .orElse(null))
                   .startActivity();
        break;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Fires only when the activity is really closing, not when another screen such as
    // LanguageSettingsActivity covers it.
    if (isFinishing()) {
      Action.invoke(ActionType.SETTINGS_CLOSED);
    }
  }

  @Override
  public void onUnsubscribedChanged(boolean unsubscribed) {
    switchMarketingUnsubscribe.setChecked(unsubscribed);
  }

  @Override
  public void onProfileBotSchemasChange(List<ProfileBotSchema> profileBotSchemas, User user) {
    // Rows are reused by position, and new ones are added only when the list outgrows the existing
    // children. For example, 3 schemas with 2 existing rows adds one row. 3 schemas with 5 rows
    // leaves rows 3 and 4 hidden by the trailing loop.
    if (profileBotSchemas.size() > 0) {
      textSettingsProfile.setVisibility(View.VISIBLE);
      profileContents.setVisibility(View.VISIBLE);
      for (int i = 0; i < profileBotSchemas.size(); i++) {
        if (profileContents.getChildCount() <= i) {
          SettingsOptionView option = new SettingsOptionView(this);
          option.setSettingsOptionInteractionListener(this);
          profileContents.addView(option);
        }
        ProfileBotSchema profileBotSchema
            = profileBotSchemas.get(i);
        SettingsOptionView option = (SettingsOptionView) profileContents.getChildAt(i);
        // A schema that is null or has no resolved localized name keeps its slot but is hidden, so
        // child indexes stay aligned with list indexes.
        if (profileBotSchema == null
            || profileBotSchema.getNameI18n() == null
            || profileBotSchema.getNameI18n().get() == null) {
          option.setVisibility(View.GONE);
        } else {
          option.setData(profileBotSchema, user);
          option.setVisibility(View.VISIBLE);
        }
      }
      for (int i = profileBotSchemas.size(); i < profileContents.getChildCount(); i++) {
        profileContents.getChildAt(i).setVisibility(View.GONE);
      }
    } else {
      // An empty list hides the profile title and container but keeps the child rows for later
      // reuse.
      textSettingsProfile.setVisibility(View.GONE);
      profileContents.setVisibility(View.GONE);
    }
  }

  @Override
  public void onProfileBotSchemasFetchStateChange(FetchState fetchState) {
    // All three parts are hidden first, so exactly one is shown for LOADING, FAILED or COMPLETE,
    // and none for any other state.
    profileLayout.setVisibility(View.GONE);
    profileLoader.setVisibility(View.GONE);
    profileErrorView.setVisibility(View.GONE);
    switch (fetchState) {
      case LOADING:
        profileLoader.setVisibility(View.VISIBLE);
        break;
      case FAILED:
        profileErrorView.setVisibility(View.VISIBLE);
        break;
      case COMPLETE:
        profileLayout.setVisibility(View.VISIBLE);
        break;
    }
  }
}
