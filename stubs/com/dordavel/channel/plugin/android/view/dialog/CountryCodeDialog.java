// Stand-in for the channel chat plugin's country picker (com.dordavel.channel.plugin.android.view.dialog.CountryCodeDialog), which the tree lacks: a list
// of countries; the pick hands its position and calling code on.
package com.dordavel.channel.plugin.android.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.dordavel.channel.plugin.android.model.rest.Country;

import java.util.List;

public class CountryCodeDialog {
    public interface OnCountryClickListener {
        void onCountryClick(int position, String code);
    }

    private final AlertDialog.Builder builder;

    public CountryCodeDialog(Context context, List<Country> countries, OnCountryClickListener listener) {
        CharSequence[] names = new CharSequence[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countries.get(i).getName() + " +" + countries.get(i).getCode();
        }
        builder = new AlertDialog.Builder(context).setItems(names,
                (dialog, which) -> listener.onCountryClick(which, countries.get(which).getCode()));
    }

    public void show() {
        builder.show();
    }
}
