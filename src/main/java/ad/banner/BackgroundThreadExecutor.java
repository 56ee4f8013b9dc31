/*
 * Runs callbacks as coroutines in a scope backed by a supervisor job, so one failing task does not
 * cancel the scope or its other tasks. Failures go to BackgroundExceptionHandler, which logs them.
 */
package ad.banner;

import androidx.datastore.core.n_2;

import functions.Callback;

import io.adrop.ads.o5;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class BackgroundThreadExecutor {
    public final n_2 logger;
    public final BackgroundExceptionHandler exceptionHandler;
    public final CoroutineScope scope;

    public BackgroundThreadExecutor() {
        this.logger = new n_2(BackgroundThreadExecutor.class);
        BackgroundExceptionHandler handler = new BackgroundExceptionHandler(this);
        this.exceptionHandler = handler;
        // No dispatcher is given, so launched coroutines run on Dispatchers.Default.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null));
    }

    public final void launch(Callback callback) {
        o5 block = new o5(callback, null);
        // The handler is added to each launch context rather than to the scope.
        // CoroutineStart.DEFAULT schedules the block immediately.
        BuildersKt.launch(this.scope, this.exceptionHandler, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
}
