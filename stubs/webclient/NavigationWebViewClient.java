// Stand-in for the Adrop SDK's base web-view client (webclient.NavigationWebViewClient) that its creative
// clients (ad/banner/AdWebViewClient, HtmlStyleWebViewClient) extend: a navigation the creative starts
// (a tap on a link) goes to the navigation trap that its owner set, instead of replacing the creative.
package webclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import navigation.PopupAdNavigationTrap;

public class NavigationWebViewClient extends WebViewClient {
    /** Where a navigation goes; without one the web view follows it. */
    public PopupAdNavigationTrap navigationTrap;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        PopupAdNavigationTrap trap = this.navigationTrap;
        return trap != null && trap.onNavigate(request.getUrl().toString());
    }
}
