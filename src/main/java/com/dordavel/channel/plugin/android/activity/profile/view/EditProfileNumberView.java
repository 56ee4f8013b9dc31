/*
 * Edits a numeric value as text, with a clear button that shows only while the field is non-empty.
 * isValidValue and getValue both trim the text and hand it to ParseUtils.parseNumber, so they
 * judge the same string. Blank text counts as valid without being parsed. setValue writes any
 * value back through its toString form.
 */
package com.dordavel.channel.plugin.android.activity.profile.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ParseUtils;
import com.dordavel.channel.plugin.android.util.Views;
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;

public class EditProfileNumberView extends FrameLayout implements BaseEditProfileView {

  public WatchedEditText editText;
  public View clearButton;

  public EditProfileNumberView(Context context) {
    super(context);
    init(context);
  }

  @Override
  @Initializer
  public void init(Context context) {
    final View view = LayoutInflater.from(context).inflate(R.layout.ch_view_edit_profile_number, this, true);
    editText = view.findViewById(R.id.ch_editEditProfileNumber);
    clearButton = view.findViewById(R.id.ch_buttonEditProfileNumberClearText);

    editText.setWatchedTextChangedListener(text -> Views.setVisibility(clearButton, !TextUtils.isEmpty(text)));
    clearButton.setOnClickListener(v -> editText.setText(null));
  }

  @Override
  public void focus() {
    EditText editText = this.editText;
    if (editText != null) {
      editText.requestFocus();
    }
  }

  @Override
  public boolean isValidValue() {
    // Blank input passes, so the field may be left empty. Otherwise the text is valid only when
    // parseNumber returns non-null; for example, " 42 " is trimmed to "42" before parsing.
    final String value = editText.getString().trim();
    if (value.isEmpty()) {
      return true;
    }
    return ParseUtils.parseNumber(value) != null;
  }

  @Override
  public Object getValue() {
    // Trims exactly as isValidValue does, so text that passed validation parses to the same number
    // here.
    return ParseUtils.parseNumber(editText.getString().trim());
  }

  @Override
  public void setValue(Object value) {
    // The field is read into a local and null-checked, so a call made before init has bound it
    // changes nothing.
    EditText editText = this.editText;
    if (editText != null) {
      if (value != null) {
        // Any object is shown through toString; for example, a Double 3.5 appears as "3.5" and is
        // parsed back by getValue.
        editText.setText(value.toString());
      } else {
        editText.setText(null);
      }
    }
  }

  public EditProfileNumberView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public EditProfileNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }
}
