/*
 * Deferred task that calls one of three static y5_2 methods with the stored owner: z for type 0, A
 * for type 1, and x for any other value.
 */
package app.callbacks;

import com.inmobi.media.y5_2;

public final class ActionRunnable implements Runnable {
    public final y5_2 owner;
    public final int type;

    public ActionRunnable(y5_2 owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                y5_2.z(owner);
                return;
            case 1:
                y5_2.A(owner);
                return;
            default:
                y5_2.x(owner);
        }
    }
}
