/*
 * Singleton none value of NativeAdOption. All instances are equal to each other, share one fixed
 * hash code and print as "None".
 */
package com.syrorel.shakeit.core.admob;

public final class NativeAdNone implements NativeAdOption {
    public static final NativeAdNone INSTANCE = new NativeAdNone();

    @Override
    public final NativeAdSome asSome() {
        // Always returns null, because this final class does not implement NativeAdSome.
        return (Object) this instanceof NativeAdSome ? (NativeAdSome) (Object) this : null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NativeAdNone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -321493176;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
