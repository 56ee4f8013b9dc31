/*
 * Defers an ad call to a Runnable. Action 0 runs f2_2.b and every other action code runs f2_2.a,
 * each with the same ad id, flag, listener and callback stored at construction.
 */
package app.callbacks;

import com.inmobi.media.J1_2;
import com.inmobi.media.L4_2;
import com.inmobi.media.f2_2;

public final class AdLoadTask
implements Runnable {
    public final L4_2 listener;
    public final J1_2 callback;
    public final String adId;
    public final boolean flag;
    public final int action;

    public AdLoadTask(String adId, boolean flag, L4_2 listener, J1_2 callback, int action) {
        this.action = action;
        this.adId = adId;
        this.flag = flag;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                L4_2 listener = this.listener;
                J1_2 callback = this.callback;
                f2_2.b(this.adId, this.flag, listener, callback);
                return;
            }
        }
        // Default branch, reached for any action other than 0, so an unexpected code still calls
        // f2_2.a.
        L4_2 listener = this.listener;
        J1_2 callback = this.callback;
        f2_2.a(this.adId, this.flag, listener, callback);
    }
}
