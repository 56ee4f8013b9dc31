/*
 * Deferred task that calls one of three static M5_2 methods with the stored owner: c for type 0, a
 * for type 1, and b for any other value.
 */
package app.callbacks;

import com.inmobi.media.M5_2;

public final class TargetRunnable implements Runnable {
    public final M5_2 owner;
    public final int type;

    public TargetRunnable(M5_2 owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                M5_2.c(owner);
                return;
            case 1:
                M5_2.a(owner);
                return;
            default:
                M5_2.b(owner);
        }
    }
}
