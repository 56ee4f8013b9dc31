// Stand-in for the mz ad SDK's network core failure delivery (lib.ads.core.net.request.FailureRunnable), which the tree lacks: the listener hears the error,
// with the reason kept on the request's message.
package lib.ads.core.net.request;

import com.mz.common.network.request.RequestNTCommon;

public class FailureRunnable implements Runnable {
    private final RequestNTCommon request;
    private final String reason;

    public FailureRunnable(RequestNTCommon request, String reason, boolean animation) {
        this.request = request;
        this.reason = reason;
    }

    @Override
    public void run() {
        if (request.message != null) {
            request.message.obj = reason;
        }
        if (request.listener != null) {
            request.listener.onError(request.context, request, request.message);
        }
    }
}
