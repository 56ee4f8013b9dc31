// Stand-in for the channel chat plugin's language screen (com.dordavel.channel.plugin.android.activity.language.LanguageSettingsActivity), which the tree
// lacks: the plugin's languages, the current one checked; a pick becomes the plugin's language and closes the screen.
package com.dordavel.channel.plugin.android.activity.language;

import android.widget.LinearLayout;

import com.dordavel.channel.plugin.android.CHLocale;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity2;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.option.CheckView;

public class LanguageSettingsActivity extends BaseActivity2 {
    @Override
    public boolean onCreate() {
        init(R.layout.ch_plugin_activity_language);
        LinearLayout list = findViewById(R.id.ch_layoutLanguageOptions);
        for (CHLocale locale : CHLocale.values()) {
            CheckView option = new CheckView(this);
            option.textView.setText(ResUtils.getString(this, locale.toString()));
            option.setChecked(locale == SettingsStore.get().locale.get());
            option.setOnClickListener(v -> {
                SettingsStore.get().locale.set(locale);
                finish();
            });
            list.addView(option);
        }
        return true;
    }
}
