/*
 * Deferred task that passes the stored WeakReference to L7_2.b for type 0 and to L7_2.a for any
 * other type. The reference itself is never dereferenced here.
 */
package app.callbacks;

import com.inmobi.media.L7_2;

import java.lang.ref.WeakReference;

public final class WeakRefRunnable implements Runnable {

    public final WeakReference reference;
    public final int type;

    public WeakRefRunnable(int type, WeakReference reference) {
        this.type = type;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                L7_2.b(reference);
                return;
            default:
                L7_2.a(reference);
        }
    }
}
