/*
 * Shows one clickable settings row, either as a plain value such as the current language or as a
 * labelled profile field that shows a placeholder when the user has no value. Each setData
 * overload resets optionType, key and value. onClick passes these unchanged to the registered
 * listener, so the listener sees whichever data was set last.
 */
package com.dordavel.channel.plugin.android.activity.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.settings.enumerate.OptionType;
import com.dordavel.channel.plugin.android.model.rest.I18n;
import com.dordavel.channel.plugin.android.model.rest.ProfileBotSchema;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.util.FormatUtils;
import com.annimon.stream.Optional;

public class SettingsOptionView
  extends LinearLayout
  implements View.OnClickListener
{
  /**
   * Null until set; clicks are ignored while it is null.
   */
  public SettingsOptionInteractionListener settingsOptionInteractionListener;

  /**
   * Stays NONE until a setData call, so a click before then reports NONE with null key and value.
   */
  public OptionType optionType = OptionType.NONE;
  public String key;
  public Object value;

  public TextView textLabel;
  public TextView textValue;
  public TextView textPlaceholder;

  public SettingsOptionView(Context context) {
    super(context);
    init(context);
  }

  public SettingsOptionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public SettingsOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    // With attachToRoot true the returned view is this row itself, so the click listener covers
    // the whole row.
    View view = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_settings_option, this, true);
    view.setOnClickListener(this);

    textLabel = view.findViewById(R.id.ch_textSettingsOptionLabel);
    textValue = view.findViewById(R.id.ch_textSettingsOptionValue);
    textPlaceholder = view.findViewById(R.id.ch_textSettingsOptionPlaceholder);
  }

  @Override
  public void onClick(View view) {
    if (settingsOptionInteractionListener != null) {
      settingsOptionInteractionListener.onOptionClick(optionType, key, value);
    }
  }

  public void setData(OptionType option, String value) {
    optionType = option;
    // Key and value are cleared so a row previously filled with profile data does not pass stale
    // values on click.
    key = null;
    this.value = null;
    // Plain options show only the value text, with no label and no placeholder.
    textLabel.setVisibility(View.GONE);
    textValue.setVisibility(View.VISIBLE);
    textValue.setText(value);
    textPlaceholder.setVisibility(View.GONE);
  }

  public void setData(ProfileBotSchema schema, User user) {
    optionType = OptionType.PROFILE;
    key = schema.getKey();
    // Raw value from the user's profile for this key; null selects the placeholder branch below.
    value = user.getProfileValue(schema.getKey());

    textLabel.setVisibility(View.VISIBLE);
    // Here schema has already been dereferenced above, so the chain only guards against a null
    // name or a null translation.
    textLabel.setText(Optional.ofNullable(schema).map(ProfileBotSchema::getNameI18n).map(I18n::get).orElse(null));

    if (value != null) {
      textValue.setVisibility(View.VISIBLE);
      textPlaceholder.setVisibility(View.GONE);
      // The displayed text depends on both the key and the schema's type, while the raw value
      // stays in the field for the click callback.
      textValue.setText(FormatUtils.formatUserProfile(key, schema.getType(), value));
    } else {
      textValue.setVisibility(View.GONE);
      textPlaceholder.setVisibility(View.VISIBLE);
    }
  }

  public void setSettingsOptionInteractionListener(SettingsOptionInteractionListener settingsOptionInteractionListener) {
    this.settingsOptionInteractionListener = settingsOptionInteractionListener;
  }
}
