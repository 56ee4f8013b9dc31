/*
 * Passes the stored d8 manager and AdMetaInfo to one of two static d8 callbacks when run: x for
 * action 0, and y for every other action code.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.d8;

public final class MediaMetaTask
implements Runnable {
    public final d8 manager;
    public final AdMetaInfo info;
    public final int action;

    public MediaMetaTask(d8 manager, AdMetaInfo info, int action) {
        this.action = action;
        this.manager = manager;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                d8.x(this.manager, this.info);
                return;
            }
        }
        d8.y(this.manager, this.info);
    }
}
