package ad.banner;

import androidx.datastore.core.n_2;

import functions.Callback;

import io.adrop.ads.o5;

import kotlinx.coroutines.G_2;
import kotlinx.coroutines.internal.d_2;

/**
 * Launches callbacks in one coroutine scope; failures go to the logging handler instead of
 * crashing.
 */
public final class BackgroundThreadExecutor {
    public final n_2 logger;
    public final BackgroundExceptionHandler exceptionHandler;
    public final d_2 scope;

    public BackgroundThreadExecutor() {
        this.logger = new n_2(BackgroundThreadExecutor.class);
        BackgroundExceptionHandler handler = new BackgroundExceptionHandler(this);
        this.exceptionHandler = handler;
        this.scope = G_2.c(G_2.e());
    }

    public final void launch(Callback callback) {
        o5 block = new o5(callback, null);
        // The handler is passed as context so uncaught failures in the block reach it.
        G_2.B(this.scope, this.exceptionHandler, null, block, 2);
    }
}
