/*
 * Logs through the owner's logger any failure that escapes a coroutine launched by
 * BackgroundThreadExecutor, and does not rethrow it. The message wording depends on whether the
 * failure is an Error, an Exception or another Throwable.
 */
package ad.banner;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class BackgroundExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BackgroundThreadExecutor owner;

    public BackgroundExceptionHandler(BackgroundThreadExecutor owner) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in a context.
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable t) {
        if (t instanceof Error) {
            this.owner.logger.d("BackgroundThreadExecutor error, " + t);
        } else if (t instanceof Exception) {
            this.owner.logger.d("BackgroundThreadExecutor exception, " + t);
        } else {
            this.owner.logger.d("BackgroundThreadExecutor throwable " + t);
        }

    }
}
