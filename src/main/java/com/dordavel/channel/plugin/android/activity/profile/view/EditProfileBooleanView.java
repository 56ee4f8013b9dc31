/*
 * Presents a three-way choice of true, false or unset as three check views, and keeps the chosen
 * answer in a nullable Boolean. Each constructor calls init, which inflates the layout and points
 * each view's click listener at setValue. setValue normalizes its input and then checks exactly
 * one of the three views, so the display always mirrors the stored value. getValue hands the field
 * back unchanged, and isValidValue accepts every state, including null.
 */
package com.dordavel.channel.plugin.android.activity.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.option.CheckView;

public class EditProfileBooleanView extends FrameLayout implements BaseEditProfileView {

  public CheckView checkViewTrue, checkViewFalse, checkViewNone;

  /**
   * Null means the "none" option is selected; otherwise this holds the true or false answer shown
   * as checked.
   */
  public Boolean value;

  public EditProfileBooleanView(Context context) {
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
    return value;
  }

  @Override
  @Initializer
  public void init(Context context) {
    final View view = LayoutInflater.from(context).inflate(R.layout.ch_view_edit_profile_boolean, this, true);
    checkViewTrue = view.findViewById(R.id.ch_checkEditProfileBooleanTrue);
    checkViewFalse = view.findViewById(R.id.ch_checkEditProfileBooleanFalse);
    checkViewNone = view.findViewById(R.id.ch_checkEditProfileBooleanNone);
    checkViewTrue.setOnClickListener(v -> setValue(true));
    checkViewFalse.setOnClickListener(v -> setValue(false));
    checkViewNone.setOnClickListener(v -> setValue(null));
  }

  @Override
  public void setValue(Object value) {
    try {
      if (value == null) {
        this.value = null;
      } else if (value instanceof Boolean) {
        this.value = (boolean) value;
      } else {
        // A String is read by Boolean.parseBoolean, so "TRUE" gives true while "yes" or "1" give
        // false. Any other non-Boolean type fails the cast and falls into the catch, which clears
        // the value.
        this.value = Boolean.parseBoolean((String) value);
      }
    } catch (Exception e) {
      this.value = null;
    }
    // The three conditions cover null, true and false without overlap, so exactly one view ends up
    // checked whatever value was stored.
    checkViewTrue.setChecked(this.value != null && this.value);
    checkViewFalse.setChecked(this.value != null && !this.value);
    checkViewNone.setChecked(this.value == null);
  }

  public EditProfileBooleanView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public EditProfileBooleanView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }
}
