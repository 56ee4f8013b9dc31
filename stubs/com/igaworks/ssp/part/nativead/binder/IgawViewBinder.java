// Stand-in for the IGAW SSP SDK's native-ad view binder (com.igaworks.ssp.part.nativead.binder.IgawViewBinder):
// the ids of the views a native ad fills, as its builder collects them.
package com.igaworks.ssp.part.nativead.binder;

public final class IgawViewBinder {
    public final int nativeAdViewId;
    public final int mainImageViewId;
    public final int iconImageViewId;
    public final int titleViewId;
    public final int descViewId;
    public final int callToActionId;

    private IgawViewBinder(Builder builder) {
        nativeAdViewId = builder.nativeAdViewId;
        mainImageViewId = builder.mainImageViewId;
        iconImageViewId = builder.iconImageViewId;
        titleViewId = builder.titleViewId;
        descViewId = builder.descViewId;
        callToActionId = builder.callToActionId;
    }

    public static final class Builder {
        private final int nativeAdViewId;
        private int mainImageViewId;
        private int iconImageViewId;
        private int titleViewId;
        private int descViewId;
        private int callToActionId;

        public Builder(int nativeAdViewId) {
            this.nativeAdViewId = nativeAdViewId;
        }

        public Builder mainImageViewId(int id) {
            mainImageViewId = id;
            return this;
        }

        public Builder iconImageViewId(int id) {
            iconImageViewId = id;
            return this;
        }

        public Builder titleViewId(int id) {
            titleViewId = id;
            return this;
        }

        public Builder descViewId(int id) {
            descViewId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public IgawViewBinder build() {
            return new IgawViewBinder(this);
        }
    }
}
