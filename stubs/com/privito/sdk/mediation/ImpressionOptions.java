// Stand-in for the privito SDK's impression rule (com.privito.sdk.mediation.ImpressionOptions), which the tree lacks: how long and how much of an
// ad must be seen for an impression.
package com.privito.sdk.mediation;

public class ImpressionOptions {
    public final long minTimeViewedMillis;
    public final int minVisiblePercent;

    private ImpressionOptions(long minTimeViewedMillis, int minVisiblePercent) {
        this.minTimeViewedMillis = minTimeViewedMillis;
        this.minVisiblePercent = minVisiblePercent;
    }

    public static class Builder {
        private long minTimeViewedMillis = 1000;
        private int minVisiblePercent = 50;

        public Builder setMinTimeViewedMillis(long millis) {
            this.minTimeViewedMillis = millis;
            return this;
        }

        public Builder setMinVisiblePercent(int percent) {
            this.minVisiblePercent = percent;
            return this;
        }

        public ImpressionOptions build() {
            return new ImpressionOptions(minTimeViewedMillis, minVisiblePercent);
        }
    }
}
