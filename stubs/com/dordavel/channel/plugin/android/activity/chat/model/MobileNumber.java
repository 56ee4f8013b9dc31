// Stand-in for the channel chat plugin's phone number value (com.dordavel.channel.plugin.android.activity.chat.model.MobileNumber), which the tree lacks:
// an international number split into its calling code and national number by libphonenumber; a number it cannot
// read keeps its digits under the device region's calling code.
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

public class MobileNumber {
    private final int countryCode;
    private final String phoneNumber;

    public MobileNumber(String value) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        int code = util.getCountryCodeForRegion(Locale.getDefault().getCountry());
        String number = value == null ? "" : value.replaceAll("[^0-9]", "");
        if (value != null && value.startsWith("+")) {
            try {
                Phonenumber.PhoneNumber parsed = util.parse(value, null);
                code = parsed.getCountryCode();
                number = util.getNationalSignificantNumber(parsed);
            } catch (NumberParseException ignored) {
            }
        }
        this.countryCode = code == 0 ? 1 : code;
        this.phoneNumber = number;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
