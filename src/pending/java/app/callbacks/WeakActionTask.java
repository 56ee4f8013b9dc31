/*
 * Runs one of two static A0_2 calls with the stored C0 source and weak reference: b for action 0,
 * and a for any other code. The reference is passed as is and is not dereferenced here.
 */
package app.callbacks;

import com.inmobi.media.C0;

import java.lang.ref.WeakReference;

public final class WeakActionTask
implements Runnable {
    public final C0 source;
    public final WeakReference reference;
    public final int action;

    public WeakActionTask(C0 source, WeakReference reference, int action) {
        this.action = action;
        this.source = source;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                com.inmobi.media.A0_2.b(this.source, this.reference);
                return;
            }
        }
        com.inmobi.media.A0_2.a(this.source, this.reference);
    }
}
