/*
 * Runs one of three static d8 calls on the stored manager, chosen by the action: B for 0, C for 1,
 * and z for any other code.
 */
package app.callbacks;

import com.inmobi.media.d8;

public final class MediaActionTask
implements Runnable {
    public final d8 manager;
    public final int action;

    public MediaActionTask(d8 manager, int action) {
        this.action = action;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                d8.B(this.manager);
                return;
            }
            case 1: {
                d8.C(this.manager);
                return;
            }
        }
        d8.z(this.manager);
    }
}
