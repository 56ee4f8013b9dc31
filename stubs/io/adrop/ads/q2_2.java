// Stand-in for an Adrop SDK callback (optimizer name io.adrop.ads.q2_2): the navigation callback the
// popup's creative adapter gives a creative that is shown in a fresh web view; it ignores the url.
package io.adrop.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class q2_2 implements Function1<String, Unit> {
    public static final q2_2 a = new q2_2();

    private q2_2() {
    }

    @Override
    public Unit invoke(String url) {
        return Unit.INSTANCE;
    }
}
