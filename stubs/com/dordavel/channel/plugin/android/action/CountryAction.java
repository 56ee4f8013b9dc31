// Stand-in for the channel chat plugin's country list action (com.dordavel.channel.plugin.android.action.CountryAction), which the tree lacks. The
// chat server that names the countries is not rebuilt: the list is libphonenumber's regions with their calling codes,
// named in the device language and sorted by name, answered on the main thread as a request would be.
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.model.rest.Country;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class CountryAction {
    private CountryAction() {}

    public static void fetchCountries(RestSubscriber<List<Country>> subscriber) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<Country> countries = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            countries.add(new Country(new Locale("", region).getDisplayCountry(), String.valueOf(util.getCountryCodeForRegion(region))));
        }
        Collections.sort(countries, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        ChatAction.answer(() -> subscriber.onSuccess(countries));
    }
}
