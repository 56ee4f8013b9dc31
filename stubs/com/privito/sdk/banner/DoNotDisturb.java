// Stand-in for the privito SDK's request pause (com.privito.sdk.banner.DoNotDisturb), which the tree lacks: active for its duration from
// when it is built.
package com.privito.sdk.banner;

import android.os.SystemClock;

public class DoNotDisturb {
    private final long untilMillis;

    private DoNotDisturb(long untilMillis) {
        this.untilMillis = untilMillis;
    }

    public boolean isActive() {
        return SystemClock.uptimeMillis() < untilMillis;
    }

    public static class DoNotDisturbBuilder {
        private long durationMillis;

        public DoNotDisturbBuilder setDurationMillis(long durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public DoNotDisturb build() {
            return new DoNotDisturb(SystemClock.uptimeMillis() + durationMillis);
        }
    }
}
