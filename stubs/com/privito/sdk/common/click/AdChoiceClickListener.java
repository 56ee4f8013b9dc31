// Stand-in for the privito SDK's ad choices click (com.privito.sdk.common.click.AdChoiceClickListener), which the tree lacks: it opens the ad
// choices page.
package com.privito.sdk.common.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AdChoiceClickListener implements View.OnClickListener {
    private final String clickUrl;

    public AdChoiceClickListener(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @Override
    public void onClick(View view) {
        if (clickUrl == null) {
            return;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
