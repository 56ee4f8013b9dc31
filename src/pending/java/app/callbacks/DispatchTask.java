/*
 * Packs a deferred ad or crash-reporting call into a Runnable that stores three untyped slots, a
 * flag and an action code. When run executes, it casts the slots to the types the chosen action
 * expects and calls a static handler with them. Codes 0 to 7 reach InMobi, AppLovin and
 * event-service handlers, and code 8 persists a non-fatal crash event. Code 9, or any unmatched
 * code, goes to MRAIDPresenter.f. A slot holding the wrong type for its action throws
 * ClassCastException only when run executes, not at construction.
 */
package app.callbacks;

import android.util.Log;

import com.applovin.impl.l1;
import com.applovin.impl.l2_2;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.inmobi.media.h8;
import com.inmobi.media.j8_2;
import com.inmobi.media.s8_2;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import analytics.event.EventMetadata;

import java.util.Map;

import model.CrashEvent;
import persistence.EventPersister;
import persistence.ReportWorker;

public final class DispatchTask
implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final int action;

    /**
     * Fixes action 0; the slots line up with case 0's casts as source, handler and state.
     */
    public DispatchTask(j8_2 first, boolean flag, h8 second, s8_2 third) {
        this.action = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes action 9, which run reaches through the default branch. The message goes into the
     * third slot but is passed after the flag, as f(presenter, error, flag, message).
     */
    public DispatchTask(MRAIDPresenter presenter, VungleError error, boolean flag, String message) {
        this.action = 9;
        this.first = presenter;
        this.second = error;
        this.flag = flag;
        this.third = message;
    }

    /**
     * The two general constructors store the same fields and differ only in whether the flag comes
     * before or after the three slots, so callers can pass the flag in either position.
     */
    public DispatchTask(Object first, Object second, Object third, boolean flag, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    public DispatchTask(boolean flag, Object first, Object second, Object third, int action) {
        this.action = action;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                j8_2 source = (j8_2)this.first;
                h8 handler = (h8)this.second;
                s8_2 state = (s8_2)this.third;
                h8.a(source, this.flag, handler, state);
                return;
            }
            case 1: {
                MaxAdListener maxAdListener = (MaxAdListener)this.first;
                String string = (String)this.second;
                MaxError maxError = (MaxError)this.third;
                boolean flag = this.flag;
                // Passes the flag first, unlike case 0, where it follows the source.
                l2_2.i(flag, maxAdListener, string, maxError);
                return;
            }
            case 2: {
                MaxNativeAdListener maxNativeAdListener = (MaxNativeAdListener)this.first;
                MaxNativeAdView maxNativeAdView = (MaxNativeAdView)this.second;
                MaxAd maxAd = (MaxAd)this.third;
                boolean flag = this.flag;
                l2_2.J(flag, maxNativeAdListener, maxNativeAdView, maxAd);
                return;
            }
            case 3: {
                MaxAdListener maxAdListener = (MaxAdListener)this.first;
                MaxAd maxAd = (MaxAd)this.second;
                MaxReward maxReward = (MaxReward)this.third;
                boolean flag = this.flag;
                l2_2.y(flag, maxAdListener, maxAd, maxReward);
                return;
            }
            case 4: {
                MaxNativeAdListener maxNativeAdListener = (MaxNativeAdListener)this.first;
                String string = (String)this.second;
                MaxError maxError = (MaxError)this.third;
                boolean flag = this.flag;
                l2_2.m(flag, maxNativeAdListener, string, maxError);
                return;
            }
            case 5: {
                MaxAdExpirationListener maxAdExpirationListener = (MaxAdExpirationListener)this.first;
                MaxAd maxAd = (MaxAd)this.second;
                MaxAd otherMaxAd = (MaxAd)this.third;
                boolean flag = this.flag;
                // Both MaxAd slots are passed in slot order, second then third.
                l2_2.v(flag, maxAdExpirationListener, maxAd, otherMaxAd);
                return;
            }
            case 6: {
                MaxAdListener maxAdListener = (MaxAdListener)this.first;
                MaxAd maxAd = (MaxAd)this.second;
                MaxError maxError = (MaxError)this.third;
                boolean flag = this.flag;
                l2_2.l(flag, maxAdListener, maxAd, maxError);
                return;
            }
            case 7: {
                l1 eventData = (l1)this.second;
                Map map = (Map)this.third;
                boolean flag = this.flag;
                // The first slot is the EventServiceImpl receiver, passed as the first argument to
                // the static helper.
                EventServiceImpl.a((EventServiceImpl)this.first, eventData, map, flag);
                return;
            }
            case 8: {
                ReportWorker reportWorker = (ReportWorker)this.first;
                CrashEvent crashEvent = (CrashEvent)this.second;
                EventMetadata eventMetadata = (EventMetadata)this.third;
                boolean flag = this.flag;
                // Level 3 is Log.DEBUG, so the line is written only when debug logging is on for
                // the FirebaseCrashlytics tag. The event is then persisted under the metadata's
                // session id with the flag passed through, whether or not the log line was
                // written.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null);
                }
                ((EventPersister)reportWorker.target).persistEvent(crashEvent, eventMetadata.getSessionId(), flag);
                return;
            }
        }
        // Default branch for action 9 and for any code not matched above, so an unknown code is
        // treated as an MRAID presenter error.
        MRAIDPresenter mRAIDPresenter = (MRAIDPresenter)this.first;
        VungleError vungleError = (VungleError)this.second;
        String string = (String)this.third;
        boolean flag = this.flag;
        MRAIDPresenter.f(mRAIDPresenter, vungleError, flag, string);
    }
}
