/*
 * Singleton none value of BannerAdOption. Every instance compares equal to every other, hashes to
 * one fixed constant and prints as "None".
 */
package com.syrorel.shakeit.core.admob;

public final class BannerAdNone implements BannerAdOption {
    public static final BannerAdNone INSTANCE = new BannerAdNone();

    @Override
    public final BannerAdSome asSome() {
        // Always returns null, because this final class does not implement BannerAdSome.
        return (Object) this instanceof BannerAdSome ? (BannerAdSome) (Object) this : null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BannerAdNone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1634005603;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
