/*
 * Lets the user pick or clear a date-time, which is stored as a nullable timestamp and shown
 * formatted in a text view. The edit button opens a DatetimeDialog seeded with the current
 * timestamp and passes the dialog's result back into setValue. The clear button calls
 * setValue(null). Every change therefore goes through setValue, which refreshes the text and shows
 * the clear button only while a timestamp is set.
 */
package com.dordavel.channel.plugin.android.activity.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ParseUtils;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.util.Views;
import com.dordavel.channel.plugin.android.view.dialog.DatetimeDialog;
import com.annimon.stream.Optional;

public class EditProfileDateView extends FrameLayout implements BaseEditProfileView {

  public View buttonEdit, buttonClear;
  public TextView textView;

  /**
   * Null means no date is set; getValue returns this field as is.
   */
  public Long timestamp;

  public EditProfileDateView(Context context) {
    super(context);
    init(context);
  }

  @Override
  public void focus() {

  }

  @Override
  public boolean isValidValue() {
    return true;
  }

  @Override
  public Object getValue() {
    return timestamp;
  }

  @Override
  @Initializer
  public void init(Context context) {
    final View view = LayoutInflater.from(context).inflate(R.layout.ch_view_edit_profile_date, this, true);
    buttonEdit = view.findViewById(R.id.ch_buttonEditProfileDate);
    textView = view.findViewById(R.id.ch_textEditProfileDate);
    buttonClear = view.findViewById(R.id.ch_buttonEditProfileDateClear);

    buttonEdit.setOnClickListener(v -> new DatetimeDialog(getContext()).show(timestamp, this::setValue));
    buttonClear.setOnClickListener(v -> setValue(null));
  }

  @Override
  public void setValue(Object value) {
    // Whatever ParseUtils.parseLong gives for the input becomes the stored value. A null result
    // leaves the label empty and hides the clear button.
    this.timestamp = ParseUtils.parseLong(value);
    textView.setText(Optional.ofNullable(timestamp).map(TimeUtils::formatDatetime).orElse(null));
    Views.setVisibility(buttonClear, timestamp != null);
  }

  public EditProfileDateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public EditProfileDateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }
}
