// Stand-in for the mz ad SDK's network core answer parser (lib.ads.core.net.parser.ResponseParser), which the tree lacks.
package lib.ads.core.net.parser;

import android.content.Context;

import java.io.InputStream;

public interface ResponseParser {
    boolean parse(Context context, InputStream stream) throws Exception;

    Object getResult();
}
