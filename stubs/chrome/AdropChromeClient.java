// Stand-in for the Adrop SDK's chrome client of its quest page (chrome.AdropChromeClient): the quest
// screen builds it with only its owner and kind, so it is a plain chrome client. The tree holds the
// SDK's full client merged with the news screen's (app/web/NewsChromeClient, kinds other than 0: the
// file chooser and the video poster), which waits with the frontend-era NewsActivity (README).
package chrome;

import android.app.Activity;
import android.webkit.WebChromeClient;

public final class AdropChromeClient extends WebChromeClient {
    public final Activity owner;
    public final int kind;

    public AdropChromeClient(Activity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
