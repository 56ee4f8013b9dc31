package com.google.common.primitives;

/** The optimizer's merged double helper: `k` tells whether a value is NaN. */
public final class a_2 {
    private a_2() {
    }

    public static boolean k(double value) {
        return Double.isNaN(value);
    }
}
