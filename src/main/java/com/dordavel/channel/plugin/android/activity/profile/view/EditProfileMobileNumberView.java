/*
 * Edits a phone number in two parts: a country calling code shown as "+code", and a text field for
 * the rest of the number. setValue splits an incoming value through MobileNumber, and getValue
 * joins the two parts again. Choosing a country first reads the list cached in CountryStore. When
 * nothing is cached yet, it fetches the list while a progress indicator is shown, caches the
 * result and then opens CountryCodeDialog. The code picked there updates countryCode and its
 * label.
 */
package com.dordavel.channel.plugin.android.activity.profile.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.CountryAction;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity2;
import com.dordavel.channel.plugin.android.activity.chat.model.MobileNumber;
import com.dordavel.channel.plugin.android.model.rest.Country;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.store.CountryStore;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Views;
import com.dordavel.channel.plugin.android.view.dialog.CountryCodeDialog;
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;
import com.annimon.stream.Optional;

import java.util.List;
import java.util.Locale;

public class EditProfileMobileNumberView extends FrameLayout implements BaseEditProfileView {

  public WatchedEditText editText;
  public TextView textCountry;
  public View buttonSelectCountry, clearButton;

  /**
   * Calling code used until setValue or the country dialog replaces it, so typed digits are
   * reported as "+1..." by default.
   */
  public int countryCode = 1;

  public EditProfileMobileNumberView(Context context) {
    super(context);
    init(context);
  }

  private void hideProgress() {
    // Progress is shown or hidden only when the view's context is a BaseActivity2; in any other
    // context these helpers do nothing.
    if (getContext() instanceof BaseActivity2) {
      ((BaseActivity2) getContext()).hideProgress();
    }
  }

  private void openCountrySelector(List<Country> countries) {
    new CountryCodeDialog(getContext(), countries, (position, code) -> {
      // A code that does not parse as an integer is ignored, leaving both countryCode and the
      // label at their previous values.
      try {
        countryCode = Integer.parseInt(code);
        textCountry.setText(String.format("+%s", code));
      } catch (Exception e) {
        // ignore
      }
    }).show();
  }

  private void requestCountrySelector() {
    List<Country> countries = CountryStore.get().countries.get();
    // A null list means the countries have not been loaded yet. A cached list that is empty still
    // opens the dialog directly.
    if (countries == null) {
      final String message = ResUtils.getString(getContext(), "ch.loading_information");
      showProgress(message);
      CountryAction.fetchCountries(new RestSubscriber<List<Country>>() {
        @Override
        public void onError(RetrofitException e) {
          // On failure only the progress indicator is cleared. No dialog opens and nothing is
          // cached, so the next tap tries the fetch again.
          EditProfileMobileNumberView.this.hideProgress();
        }

        @Override
        public void onSuccess(List<Country> countries) {
          EditProfileMobileNumberView.this.hideProgress();
          // The fetched list is cached even when it is empty, so later taps skip the network. The
          // dialog opens now only if at least one country came back.
          CountryStore.get().countries.set(countries);
          if (countries.size() > 0) {
            EditProfileMobileNumberView.this.openCountrySelector(countries);
          }
        }
      });
    } else {
      openCountrySelector(countries);
    }
  }

  private void showProgress(String message) {
    if (getContext() instanceof BaseActivity2) {
      ((BaseActivity2) getContext()).showProgress(message);
    }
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
    // Text that is empty or only spaces yields null, so a blank field clears the number instead of
    // reporting just a country code.
    if (editText.getString().trim().isEmpty()) {
      return null;
    }
    // The untrimmed text is appended to the code; for example, countryCode 82 with text "10 1234"
    // gives "+8210 1234".
    return String.format(Locale.US, "+%d%s", countryCode, editText.getString());
  }

  @Override
  @Initializer
  public void init(Context context) {
    final View view = LayoutInflater.from(context).inflate(R.layout.ch_view_edit_profile_mobile_number, this, true);

    buttonSelectCountry = view.findViewById(R.id.ch_buttonEditProfileSelectCountry);
    textCountry = view.findViewById(R.id.ch_textEditProfileSelectCountry);
    editText = view.findViewById(R.id.ch_editEditProfileMobileNumber);
    clearButton = view.findViewById(R.id.ch_buttonEditProfileMobileNumberClearText);

    // Keeps the clear button visible only while the field holds text.
    editText.setWatchedTextChangedListener(text -> Views.setVisibility(clearButton, !TextUtils.isEmpty(text)));
    clearButton.setOnClickListener(v -> editText.setText(null));
    buttonSelectCountry.setOnClickListener(v -> requestCountrySelector());
  }

  @Override
  public void setValue(Object value) {
    // Null is passed to MobileNumber as null, and any other value is converted with toString
    // first. The parsed code then drives both countryCode and its label.
    final MobileNumber mobileNumber = new MobileNumber(Optional.ofNullable(value).map(Object::toString).orElse(null));
    countryCode = mobileNumber.getCountryCode();
    textCountry.setText(String.format(Locale.US, "+%d", mobileNumber.getCountryCode()));
    editText.setText(mobileNumber.getPhoneNumber());
  }

  public EditProfileMobileNumberView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public EditProfileMobileNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }
}
