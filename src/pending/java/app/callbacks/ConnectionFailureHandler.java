/*
 * Forwards each Google API client connection failure, with its ConnectionResult unchanged, to the
 * static e6_2.a handler.
 */
package app.callbacks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.e6_2;

public final class ConnectionFailureHandler
implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        e6_2.a(result);
    }
}
