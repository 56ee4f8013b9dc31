/*
 * Runs one of two static ia_2 calls on the stored handler: b for action 0, and a for every other
 * action code.
 */
package app.callbacks;

import com.inmobi.media.ia_2;

public final class HandlerActionTask
implements Runnable {
    public final ia_2 handler;
    public final int action;

    public HandlerActionTask(ia_2 handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ia_2.b(this.handler);
                return;
            }
        }
        ia_2.a(this.handler);
    }
}
