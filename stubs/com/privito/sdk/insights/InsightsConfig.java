// Stand-in for the privito SDK's insights settings (com.privito.sdk.insights.InsightsConfig), which the tree
// lacks: the endpoint and the collection period.
package com.privito.sdk.insights;

public final class InsightsConfig {
    final String endpoint;
    final long periodMillis;

    private InsightsConfig(InsightsConfigBuilder builder) {
        this.endpoint = builder.endpoint;
        this.periodMillis = builder.periodMillis;
    }

    InsightsConfigBuilder toBuilder() {
        InsightsConfigBuilder builder = new InsightsConfigBuilder();
        builder.endpoint = endpoint;
        builder.periodMillis = periodMillis;
        return builder;
    }

    public static final class InsightsConfigBuilder {
        private String endpoint;
        private long periodMillis = android.app.AlarmManager.INTERVAL_HALF_DAY;

        public InsightsConfigBuilder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public InsightsConfig build() {
            return new InsightsConfig(this);
        }
    }
}
