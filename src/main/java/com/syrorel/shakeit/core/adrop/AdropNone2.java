/*
 * Singleton none value of AdropOption. Any two instances are equal, hash to one fixed constant and
 * print as "None".
 */
package com.syrorel.shakeit.core.adrop;

public final class AdropNone2 implements AdropOption {
    public static final AdropNone2 INSTANCE = new AdropNone2();

    @Override
    public final AdropSome asSome() {
        // Always returns null, because this final class does not implement AdropSome.
        return (Object) this instanceof AdropSome ? (AdropSome) (Object) this : null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdropNone2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 875456085;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
