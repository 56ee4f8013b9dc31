/*
 * Executor that wraps each runnable in PostRunnableTask and runs it through runSafely. runSafely
 * catches and logs any Exception or Error instead of letting it reach the caller.
 */
package ad.banner;

import android.os.Handler;

import androidx.datastore.core.n_2;

import functions.UnitAction;

import io.adrop.ads.PostRunnableTask;

import java.util.concurrent.Executor;

public final class UiThreadExecutor implements Executor {
    public final Handler handler;
    public final n_2 logger;

    public UiThreadExecutor(Handler handler) {
        this.handler = handler;
        this.logger = new n_2(UiThreadExecutor.class);
    }

    /**
     * The visibility tracker also calls this directly, so a failure while cancelling its check is
     * logged rather than thrown.
     */
    public final void runSafely(kotlin.jvm.functions.Function0<?> action) {
        n_2 logger = this.logger;
        try {
            action.invoke();
        } catch (Exception exception) {
            logger.d("uiThreadExecutor exception, " + exception);
        } catch (Error error) {
            logger.d("uiThreadExecutor error, " + error);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        runSafely(new PostRunnableTask(this, runnable));
    }
}
