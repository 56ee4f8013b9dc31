// Stand-in for the dorretec banner SDK's configuration fetch (com.dorretec.android.core.ConfigTask), which the tree lacks. The SDK's configuration server
// is not rebuilt: the fetch finds no configuration and the stored one stays.
package com.dorretec.android.core;

import android.content.Context;
import android.os.AsyncTask;

public class ConfigTask extends AsyncTask<Void, Void, String> {
    private final Context context;
    private final ConfigCallback callback;

    public ConfigTask(Context context, ConfigCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(String browsersForLanding) {
        callback.onConfig(context, browsersForLanding);
    }
}
