// Stand-in for the channel chat plugin's country list action (com.dordavel.channel.plugin.android.action.CountryAction), which the tree lacks. The list
// comes from the chat server, which is a plain stand-in here: the request fails.
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.model.rest.Country;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.network.RetrofitException;

import java.util.List;

public final class CountryAction {
    private CountryAction() {}

    public static void fetchCountries(RestSubscriber<List<Country>> subscriber) {
        subscriber.onError(new RetrofitException("No chat server"));
    }
}
