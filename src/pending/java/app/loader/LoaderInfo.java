/*
 * Links one loader to at most one LoaderObserver, registering itself as the loader's listener
 * under the fixed id 54321. It starts and stops the loader in f and g, and destroyLoader tears it
 * down.
 */
package app.loader;

import androidx.lifecycle.E_2;
import androidx.lifecycle.T_2;
import androidx.lifecycle.U_2;

public final class LoaderInfo extends T_2 implements androidx.loader.content.d_2 {

    public final int loaderId;
    public final androidx.loader.content.e_2 loader;
    public LoaderObserver observer;
    public Object data;

    public LoaderInfo(androidx.loader.content.e_2 loader) {

        loaderId = 54321;
        this.loader = loader;
        this.loader.registerListener(loaderId, this);
    }

    @Override
    public void f() {

        loader.startLoading();
    }

    @Override
    public void g() {

        loader.stopLoading();
    }

    @Override
    public void h(U_2 observer) {

        super.h(observer);

        data = null;
        this.observer = null;
    }

    public void destroyLoader() {

        androidx.loader.content.e_2 loader = this.loader;
        // Loading is cancelled and abandoned before the observer is detached, and the loader is
        // reset only after the listener is unregistered.
        loader.cancelLoad();
        loader.abandon();

        // The observer is copied first because h clears the field; onLoaderReset is called only if
        // a result reached the callbacks.
        LoaderObserver observer = this.observer;
        if (observer != null) {
            h(observer);
            if (observer.hasDelivered) {
                observer.callbacks.onLoaderReset(observer.loader);
            }
        }
        loader.unregisterListener(this);

        if (observer != null) {
            boolean delivered = observer.hasDelivered;
        }
        loader.reset();
    }

    public void redeliverResult() {

        Object data = this.data;
        LoaderObserver observer = this.observer;

        if (data != null && observer != null) {
            // super.h is used instead of h so the stored data and observer survive until they are
            // passed to d.
            super.h(observer);
            d((E_2) data, observer);
        }
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(loaderId);
        sb.append(" : ");
        androidx.core.util.e_2.a(loader, sb);

        // Produces text like LoaderInfo{1a2b3c #54321 : ...}} with the loader's text in the
        // middle.
        return sb.append("}}").toString();
    }
}
