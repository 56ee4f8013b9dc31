// Stand-in for the Adrop SDK's navigation trap (navigation.PopupAdNavigationTrap) that the popup's
// creative adapter sets on a creative's web-view client: it hands the url of a navigation to its
// callback and keeps the web view on the creative.
package navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupAdNavigationTrap {
    public final Function1<String, Unit> callback;

    public PopupAdNavigationTrap(Function1<String, Unit> callback) {
        this.callback = callback;
    }

    public boolean onNavigate(String url) {
        callback.invoke(url);
        return true;
    }
}
