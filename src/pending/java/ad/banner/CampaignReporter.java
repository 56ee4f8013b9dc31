/*
 * Chooses and stores splash-ad campaigns for one ad unit on behalf of a splash activity.
 * findValidCampaign picks the first campaign that has a creative and, outside the test-unit case,
 * falls inside its time window. reportCampaigns either schedules removal of the stored splash
 * entries when the list is empty, or starts a download for each non-empty creative and schedules
 * saving every campaign as one JSON array. All background work is launched on the SDK instance's
 * scheduler.
 */
package ad.banner;

import io.adrop.ads.DownloadAdImageTask;
import io.adrop.ads.RemoveSplashAdEntries;
import io.adrop.ads.SaveSplashAdsLambda;
import io.adrop.ads.UnitLambda;
import io.adrop.ads.splash.AdropSplashAdActivity;
import sdk.AdropSdkHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignReporter {
    public final AdropSplashAdActivity activity;
    public final androidx.datastore.core.n_2 logger;
    public final String unitId;


    public CampaignReporter(AdropSplashAdActivity adropSplashAdActivity, String str) {
        this.activity = adropSplashAdActivity;
        this.unitId = str;
        this.logger = new androidx.datastore.core.n_2(CampaignReporter.class);
    }


    /**
     * Returns null when the list is empty or no campaign qualifies.
     */
    public final SplashCampaign findValidCampaign(List events) {
        long currentTimeMillis = System.currentTimeMillis();
        Iterator iterator = events.iterator();
        SplashCampaign validCampaign = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            Object next = iterator.next();
            SplashCampaign campaign = (SplashCampaign) next;


            // When t_2.I holds for the unit id and "PUBLIC_TEST_UNIT_ID", the time window is
            // skipped and only a non-empty creative is required.
            if (!kotlin.text.t_2.I(this.unitId, "PUBLIC_TEST_UNIT_ID", false)) {
                // The window includes the start and excludes the end: with start 1000 and end
                // 2000, a now of 1000 is accepted and a now of 2000 is rejected.
                if (campaign.startTime > currentTimeMillis
                        || campaign.endTime <= currentTimeMillis
                        || campaign.creative.length() <= 0) {
                    continue;
                }
            } else if (campaign.creative.length() <= 0) {
                continue;
            }

            // The first match wins and the campaigns after it are not examined, so list order sets
            // priority.
            validCampaign = (SplashCampaign) next;
            break;
        }

        return validCampaign;
    }


    public final void reportCampaigns(List splashEvents) {
        AdropSdkHolder holder = AdropSdk.holder;
        // An empty list clears the stored entries instead of saving an empty array.
        if (splashEvents.isEmpty()) {
            holder.getInstance().getScheduler().launch(new RemoveSplashAdEntries(this, null));
            return;
        }


        try {
            JSONArray jSONArray = new JSONArray();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(splashEvents, 10));
            for (SplashCampaign campaign : (List<SplashCampaign>) splashEvents) {
                String creative = campaign.creative;
                UnitLambda onDownloaded = UnitLambda.INSTANCE;
                // With nothing to download, the completion callback runs at once, so both branches
                // end by invoking it.
                if (creative.length() == 0) {
                    onDownloaded.invoke();
                } else {
                    // Downloads are launched asynchronously; the save below does not wait for them
                    // to finish.
                    holder.getInstance().getScheduler().launch(new DownloadAdImageTask(this.activity, creative, onDownloaded, null));
                }
                // JSONObject.put can throw JSONException, which the catch below handles.
                JSONObject put = new JSONObject().put("txId", campaign.txId).put("creative", campaign.creative).put("startTime", campaign.startTime).put("endTime", campaign.endTime).put("closeTime", campaign.closeTime).put("campaignId", campaign.campaignId);
                arrayList.add(jSONArray.put(put));
            }

            // One save task receives the whole array after the loop, so each campaign is added
            // before anything is stored.
            holder.getInstance().getScheduler().launch(new SaveSplashAdsLambda(this, jSONArray, null));
        } catch (JSONException e) {
            // The checked exception is rethrown unchanged, so this method declares no throws
            // clause.
            throw sneakyThrow(e);
        }
    }


    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
