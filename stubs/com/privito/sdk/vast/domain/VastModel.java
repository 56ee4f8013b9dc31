// Stand-in for the privito SDK's parsed VAST ad (com.privito.sdk.vast.domain.VastModel), which the tree lacks: its medium.
package com.privito.sdk.vast.domain;

public class VastModel {
    public interface Setter<T> {
        T set(T builder);
    }

    public final VastMediaModel mediaModel;

    private VastModel(VastMediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.mediaBuilder = mediaModel == null ? null : mediaModel.newBuilder();
        return builder;
    }

    public static class Builder {
        private VastMediaModel.Builder mediaBuilder;

        public Builder setVastMediaModel(Setter<VastMediaModel.Builder> setter) {
            if (mediaBuilder == null) {
                mediaBuilder = new VastMediaModel.Builder();
            }
            mediaBuilder = setter.set(mediaBuilder);
            return this;
        }

        public VastModel build() {
            return new VastModel(mediaBuilder == null ? null : mediaBuilder.build());
        }
    }
}
