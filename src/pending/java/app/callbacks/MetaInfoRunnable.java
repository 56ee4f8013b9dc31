/*
 * Deferred task that passes the stored owner and AdMetaInfo to y5_2.B when type is 0, and to
 * y5_2.y for any other type, so one class serves both callbacks.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y5_2;

public final class MetaInfoRunnable implements Runnable {
    public final y5_2 owner;
    public final AdMetaInfo metaInfo;
    public final int type;

    public MetaInfoRunnable(y5_2 owner, AdMetaInfo metaInfo, int type) {
        this.type = type;
        this.owner = owner;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                y5_2.B(owner, metaInfo);
                return;
            default:
                y5_2.y(owner, metaInfo);
        }
    }
}
