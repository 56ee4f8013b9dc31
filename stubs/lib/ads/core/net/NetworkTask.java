// Stand-in for the mz ad SDK's network core request runner (lib.ads.core.net.NetworkTask), which the tree lacks: it sends a request on a background thread
// (three-second timeouts) and lets the request handle the answer, whose result is posted to the handler.
package lib.ads.core.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.mz.common.network.request.RequestNTCommon;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class NetworkTask extends AsyncTask<RequestNTCommon, Void, Void> {
    public interface ProgressCallback {
        void hide();

        void show();
    }

    public ProgressCallback progressCallback;
    protected final Context context;
    protected final Handler handler;
    private final boolean animation;

    public NetworkTask(Context context, Handler handler, boolean animation, boolean background) {
        this.context = context;
        this.handler = handler;
        this.animation = animation;
    }

    @Override
    protected void onPreExecute() {
        if (progressCallback != null) {
            progressCallback.show();
        }
    }

    @Override
    protected Void doInBackground(RequestNTCommon... requests) {
        for (RequestNTCommon request : requests) {
            send(request);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (progressCallback != null) {
            progressCallback.hide();
        }
    }

    protected void send(RequestNTCommon request) {
        URL url = request.getUrl();
        if (url == null) {
            request.onResponse(context, null, handler, animation, RequestNTCommon.CONNECTION.NETWORK_FAIL);
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setRequestMethod(request.method);
            int status = connection.getResponseCode();
            if (status >= 200 && status < 300) {
                try (InputStream in = connection.getInputStream()) {
                    request.onResponse(context, in, handler, animation, RequestNTCommon.CONNECTION.NETWORK_SUCCESS);
                }
            } else {
                request.onResponse(context, null, handler, animation, RequestNTCommon.CONNECTION.SERVER_FAIL);
            }
        } catch (SocketTimeoutException e) {
            request.onResponse(context, null, handler, animation, RequestNTCommon.CONNECTION.TIMEOUT);
        } catch (Exception e) {
            request.onResponse(context, null, handler, animation, RequestNTCommon.CONNECTION.NETWORK_FAIL);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
