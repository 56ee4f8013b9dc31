// Stand-in for the mz ad SDK's network core parsed-answer delivery (lib.ads.core.net.request.ResultRunnable), which the tree lacks: a parsed answer reaches
// the listener as a success, an answer the parser refused as a failure.
package lib.ads.core.net.request;

import android.content.Context;

import com.mz.common.network.request.RequestNTCommon;

public class ResultRunnable implements Runnable {
    private final RequestNTCommon request;
    private final boolean success;
    private final Context context;

    public ResultRunnable(RequestNTCommon request, boolean success, Context context, boolean animation) {
        this.request = request;
        this.success = success;
        this.context = context;
    }

    @Override
    public void run() {
        if (request.listener != null) {
            request.listener.onComplete(context, success ? RequestNTCommon.CONNECTION.NETWORK_SUCCESS
                    : RequestNTCommon.CONNECTION.NETWORK_DATA_NULL, request, request.message);
        }
    }
}
