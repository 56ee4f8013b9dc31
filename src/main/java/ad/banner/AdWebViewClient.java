/*
 * Adds no behavior of its own to NavigationWebViewClient; the adapter creates one for each WebView
 * it sets up.
 */
package ad.banner;

import webclient.NavigationWebViewClient;

public final class AdWebViewClient extends NavigationWebViewClient {
}
