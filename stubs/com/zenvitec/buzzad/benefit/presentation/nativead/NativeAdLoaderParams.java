// Stand-in for the BuzzAd SDK's ad request settings (com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams),
// which the tree does not hold.
package com.zenvitec.buzzad.benefit.presentation.nativead;

public final class NativeAdLoaderParams {
    public final Integer count;
    public final boolean imageTypesEnabled;
    public final boolean refresh;
    public final boolean sdkTypeEnabled;
    public final String revenueTypes;
    public final String cpsCategory;

    private NativeAdLoaderParams(Builder builder) {
        count = builder.count;
        imageTypesEnabled = builder.imageTypesEnabled;
        refresh = builder.refresh;
        sdkTypeEnabled = builder.sdkTypeEnabled;
        revenueTypes = builder.revenueTypes;
        cpsCategory = builder.cpsCategory;
    }

    public static final class Builder {
        private Integer count;
        private boolean imageTypesEnabled;
        private boolean refresh;
        private boolean sdkTypeEnabled;
        private String revenueTypes;
        private String cpsCategory;

        public Builder count(Integer count) { this.count = count; return this; }
        public Builder imageTypesEnabled(boolean enabled) { this.imageTypesEnabled = enabled; return this; }
        public Builder refresh(boolean refresh) { this.refresh = refresh; return this; }
        public Builder sdkTypeEnabled(boolean enabled) { this.sdkTypeEnabled = enabled; return this; }
        public Builder revenueTypes(String revenueTypes) { this.revenueTypes = revenueTypes; return this; }
        public Builder cpsCategory(String cpsCategory) { this.cpsCategory = cpsCategory; return this; }

        public NativeAdLoaderParams build() {
            return new NativeAdLoaderParams(this);
        }
    }
}
