/*
 * Opens the server's inquiry page on click. The page URL is the benefit server URL with /inquiry
 * appended and the held ad group id added as the adgroup_id query parameter. A VIEW intent then
 * shows it.
 */
package core.gui.detail.action.click.event.inquiry;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;

/** The feed toolbar's inquiry button: opens the benefit server's inquiry page for the ad group. */
public final class InquiryClickListener implements View.OnClickListener {
    public final Context context;
    public final String adgroupId;

    public InquiryClickListener(Context context, String adgroupId) {
        this.context = context;
        this.adgroupId = adgroupId;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(BuzzAdBenefitCore.getServerUrl() + "/inquiry").buildUpon()
                .appendQueryParameter("adgroup_id", adgroupId).build();
        // NEW_TASK lets the held context start the activity even when that context is not itself
        // an activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
