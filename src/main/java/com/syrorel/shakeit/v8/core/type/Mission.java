/*
 * Defines a closed set of mission kinds: an abstract Parcelable base holding a wireName string,
 * and five final subclasses that each expose a shared INSTANCE and a CREATOR. Equality and hashing
 * depend only on the subclass and never on wireName, so any two objects of one kind compare equal.
 * Parceling carries only the kind. Each writeToParcel writes the int 1, and the matching creator
 * reads it back and returns INSTANCE. So a round trip of new Shake("x") yields Shake.INSTANCE,
 * whose wireName is "shake".
 */
package com.syrorel.shakeit.v8.core.type;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public abstract class Mission implements Parcelable {
    /**
     * String tag set per kind by each INSTANCE; equals never compares it and writeToParcel never
     * writes it.
     */
    public final String wireName;

    /**
     * Subclass constructors are public, so objects besides INSTANCE can exist; they still equal
     * the INSTANCE of their kind and parcel back to it.
     */
    public Mission(String wireName) {
        this.wireName = wireName;
    }

    public static final class Random extends Mission {
        /**
         * Shared object that RandomCreator returns after unparceling, so every read Random is this
         * same reference.
         */
        public static final Random INSTANCE = new Random("random");
        /**
         * Android looks up this static CREATOR field when reading a Random from a parcel.
         */
        public static final Creator<Random> CREATOR = new RandomCreator();

        public Random(String wireName) {
            super(wireName);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Random is final, so this test accepts only Random objects, whatever their wireName.
            if (!(o instanceof Random)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fixed value, so every Random hashes alike, which keeps hashCode consistent with an
            // equals that treats them all as equal.
            return -890590565;
        }

        @NonNull
        @Override
        public String toString() {
            return "Random";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Writes only a marker int that RandomCreator reads and discards; writer and reader
            // must each stay at one int, or the fields after it in the parcel would be read at the
            // wrong offset.
            dest.writeInt(1);
        }
    }

    /**
     * Same shape as Random: equality by type only, a fixed hash, a one-int parcel, and
     * ShakeCreator restoring INSTANCE.
     */
    public static final class Shake extends Mission {
        public static final Shake INSTANCE = new Shake("shake");
        public static final Creator<Shake> CREATOR = new ShakeCreator();

        public Shake(String wireName) {
            super(wireName);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Shake)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1496411694;
        }

        @NonNull
        @Override
        public String toString() {
            return "Shake";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(1);
        }
    }

    /**
     * Its wireName "one_touch" differs from its toString "OneTouch", so the two strings are not
     * interchangeable.
     */
    public static final class OneTouch extends Mission {
        public static final OneTouch INSTANCE = new OneTouch("one_touch");
        public static final Creator<OneTouch> CREATOR = new OneTouchCreator();

        public OneTouch(String wireName) {
            super(wireName);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OneTouch)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 582680657;
        }

        @NonNull
        @Override
        public String toString() {
            return "OneTouch";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(1);
        }
    }

    /**
     * Touch and OneTouch are separate kinds: neither equals the other, because each equals checks
     * only its own class.
     */
    public static final class Touch extends Mission {
        public static final Touch INSTANCE = new Touch("touch");
        public static final Creator<Touch> CREATOR = new TouchCreator();

        public Touch(String wireName) {
            super(wireName);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Touch)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1497562727;
        }

        @NonNull
        @Override
        public String toString() {
            return "Touch";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(1);
        }
    }

    /**
     * The int written is 1 for every kind, so the kind restored on read is fixed by which CREATOR
     * the reader uses, not by the parcel data.
     */
    public static final class Blow extends Mission {
        public static final Blow INSTANCE = new Blow("blow");
        public static final Creator<Blow> CREATOR = new BlowCreator();

        public Blow(String wireName) {
            super(wireName);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Blow)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1433242506;
        }

        @NonNull
        @Override
        public String toString() {
            return "Blow";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(1);
        }
    }
}
