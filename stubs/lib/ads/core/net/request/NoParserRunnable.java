// Stand-in for the mz ad SDK's network core unparsed-answer delivery (lib.ads.core.net.request.NoParserRunnable), which the tree lacks: a request without a
// parser only learns that the server answered.
package lib.ads.core.net.request;

import android.content.Context;

import com.mz.common.network.request.RequestNTCommon;

public class NoParserRunnable implements Runnable {
    private final RequestNTCommon request;
    private final Context context;

    public NoParserRunnable(RequestNTCommon request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public void run() {
        if (request.listener != null) {
            request.listener.onComplete(context, RequestNTCommon.CONNECTION.NETWORK_SUCCESS, request, request.message);
        }
    }
}
