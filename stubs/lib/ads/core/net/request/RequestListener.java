// Stand-in for the mz ad SDK's network core request listener (lib.ads.core.net.request.RequestListener), which the tree lacks.
package lib.ads.core.net.request;

import android.content.Context;
import android.os.Message;

import com.mz.common.network.request.RequestNTCommon;

public interface RequestListener {
    void onComplete(Context context, RequestNTCommon.CONNECTION connection, RequestNTCommon request, Message message);

    void onError(Context context, RequestNTCommon request, Message message);
}
