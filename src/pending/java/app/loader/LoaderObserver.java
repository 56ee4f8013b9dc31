/*
 * Forwards loader results to an OssLicensesMenuActivity and records that one arrived.
 */
package app.loader;

import androidx.lifecycle.U_2;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

public final class LoaderObserver implements U_2 {

    public final OssLicensesMenuActivity callbacks;
    public final androidx.loader.content.e_2 loader;
    public boolean hasDelivered = false;

    public LoaderObserver(androidx.loader.content.e_2 loader, OssLicensesMenuActivity callback) {

        this.loader = loader;
        this.callbacks = callback;
    }

    @Override
    public void d(Object data) {

        callbacks.onLoadFinished(loader, data);
        // hasDelivered is set only after onLoadFinished returns, and LoaderInfo.destroyLoader
        // checks it before calling onLoaderReset.
        hasDelivered = true;
    }

    @Override
    public String toString() {

        return callbacks.toString();
    }
}
