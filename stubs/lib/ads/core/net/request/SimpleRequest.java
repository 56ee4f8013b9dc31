// Stand-in for the mz ad SDK's network core plain GET (lib.ads.core.net.request.SimpleRequest), which the tree lacks: its answer is the body as text.
package lib.ads.core.net.request;

import android.content.Context;
import android.os.Message;

import com.mz.common.network.request.RequestNTCommon;

import lib.ads.core.net.parser.ResponseParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class SimpleRequest extends RequestNTCommon {
    public SimpleRequest(Context context, String url, Message message) {
        this.context = context;
        this.url = url;
        this.message = message;
        this.method = "GET";
        this.responseParser = new ResponseParser() {
            private String body;

            @Override
            public boolean parse(Context ctx, InputStream stream) throws Exception {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                body = out.toString("UTF-8");
                return true;
            }

            @Override
            public Object getResult() {
                return body;
            }
        };
    }
}
