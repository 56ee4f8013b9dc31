// Stand-in for an Adrop SDK callback (optimizer name io.adrop.ads.r2): the navigation callback of a
// video creative in the popup, where a tap reaches the page rather than the view; a navigation counts
// as a click on that creative, which the adapter reports through its first callback.
package io.adrop.ads;

import ad.banner.AdCreativeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class r2 implements Function1<String, Unit> {
    public final AdCreativeAdapter adapter;
    public final PopupAd ad;

    public r2(AdCreativeAdapter adapter, PopupAd ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public Unit invoke(String url) {
        adapter.callbackOne.invoke(ad);
        return Unit.INSTANCE;
    }
}
