/*
 * Applies a stored byte to a stored target on run: action 0 treats the target as fc, and any other
 * code treats it as m0_2.
 */
package app.callbacks;

import com.inmobi.media.fc;
import com.inmobi.media.l0_2;

public final class ByteActionTask
implements Runnable {
    public final Object target;
    public final byte value;
    public final int action;

    public ByteActionTask(Object target, byte value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                fc.a((fc)this.target, this.value);
                return;
            }
        }
        // This cast throws ClassCastException if the target's type does not match the chosen
        // action.
        l0_2.a((com.inmobi.media.m0_2)this.target, this.value);
    }
}
