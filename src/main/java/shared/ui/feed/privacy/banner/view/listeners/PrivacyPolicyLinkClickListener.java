/*
 * Opens the privacy policy URL, read from string resources, in whatever app handles ACTION_VIEW
 * when the banner link is tapped.
 */
package shared.ui.feed.privacy.banner.view.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/** The feed's privacy banner link: opens the privacy policy page in the browser. */
public final class PrivacyPolicyLinkClickListener implements View.OnClickListener {
    public final Context context;

    public PrivacyPolicyLinkClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an Activity, and
        // Android rejects starting an activity from such a context without it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.bz_privacy_policy_url)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
