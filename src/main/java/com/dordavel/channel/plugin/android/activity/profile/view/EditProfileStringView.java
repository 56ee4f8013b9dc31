/*
 * Edits free text in a single field, returns it unchanged and treats every entry as valid. init
 * inflates the layout and binds the field and a clear button. The button shows only while there is
 * text and empties the field when tapped. setValue and getValue read and write the field directly,
 * and each first checks that the field has been bound.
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
import com.dordavel.channel.plugin.android.util.Views;
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;

public class EditProfileStringView extends FrameLayout implements BaseEditProfileView {

  public WatchedEditText editText;
  public View clearButton;

  public EditProfileStringView(Context context) {
    super(context);
    init(context);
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
    return true;
  }

  @Override
  public Object getValue() {
    // Returns the raw, untrimmed text, so input made only of spaces is passed on rather than
    // turned into null.
    return editText != null ? editText.getString() : null;
  }

  @Override
  @Initializer
  public void init(Context context) {
    final View view = LayoutInflater.from(context).inflate(R.layout.ch_view_edit_profile_string, this, true);
    editText = view.findViewById(R.id.ch_editEditProfileString);
    clearButton = view.findViewById(R.id.ch_buttonEditProfileStringClearText);

    editText.setWatchedTextChangedListener(text -> Views.setVisibility(clearButton, !TextUtils.isEmpty(text)));
    clearButton.setOnClickListener(v -> editText.setText(null));
  }

  @Override
  public void setValue(Object value) {
    EditText editText = this.editText;
    if (editText != null) {
      if (value != null) {
        // A non-null value must be a String, because any other type fails this cast with a
        // ClassCastException.
        editText.setText((String) value);
      } else {
        editText.setText(null);
      }
    }
  }

  public EditProfileStringView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public EditProfileStringView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }
}
