/*
 * Defers a four-argument call plus a flag. When run executes, it casts the slots to the types the
 * action expects and calls an InMobi, AppLovin or Vungle static handler. Action 0 calls f2_2.a
 * with a map, action 1 calls a MaxFullscreenAdImpl listener helper, and action 2 or any unmatched
 * code sends a TPAT request.
 */
package app.callbacks;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.w2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.inmobi.media.J1_2;
import com.inmobi.media.L4_2;
import com.inmobi.media.f2_2;
import com.vungle.ads.internal.network.GenericTpatRequest;
import com.vungle.ads.internal.network.TpatSender;

import java.util.Map;

public final class MultiArgTask
implements Runnable {
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final int action;

    /**
     * Fixes action 2 and stores the sender in second and the leading text in first, the slots the
     * default branch reads back.
     */
    public MultiArgTask(TpatSender tpatSender, String text, GenericTpatRequest request, String otherText, boolean flag) {
        this.action = 2;
        this.second = tpatSender;
        this.first = text;
        this.third = request;
        this.fourth = otherText;
        this.flag = flag;
    }

    /**
     * The flag sits between the second and third slots, matching where cases 0 and 1 pass it
     * relative to their other arguments.
     */
    public MultiArgTask(Object first, Object second, boolean flag, Object third, Object fourth, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                String text = (String)this.first;
                Map map = (Map)this.second;
                L4_2 listener = (L4_2)this.third;
                J1_2 callback = (J1_2)this.fourth;
                f2_2.a(text, map, this.flag, listener, callback);
                return;
            }
            case 1: {
                MaxFullscreenAdImpl.b_2 adListener = (MaxFullscreenAdImpl.b_2)this.first;
                MaxAd maxAd = (MaxAd)this.second;
                w2_2 adapter = (w2_2)this.third;
                MaxError maxError = (MaxError)this.fourth;
                boolean flag = this.flag;
                MaxFullscreenAdImpl.b_2.d(adListener, maxAd, flag, adapter, maxError);
                return;
            }
        }
        // Reached for action 2 and for any other unmatched code; the arguments go out in the same
        // order as the dedicated constructor's parameters.
        TpatSender tpatSender = (TpatSender)this.second;
        String text = (String)this.first;
        GenericTpatRequest genericTpatRequest = (GenericTpatRequest)this.third;
        String otherText = (String)this.fourth;
        boolean flag = this.flag;
        TpatSender.c(tpatSender, text, genericTpatRequest, otherText, flag);
    }
}
