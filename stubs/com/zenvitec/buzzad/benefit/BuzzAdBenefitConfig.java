// Stand-in for the BuzzAd SDK's start settings (com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig),
// which the tree does not hold: the host builds it from its application and hands it to init.
package com.zenvitec.buzzad.benefit;

import android.content.Context;

public final class BuzzAdBenefitConfig {
    private final Context context;

    private BuzzAdBenefitConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public BuzzAdBenefitConfig build() {
            return new BuzzAdBenefitConfig(context);
        }
    }
}
