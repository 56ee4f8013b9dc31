/*
 * Represents a liquid amount in one of three units (millilitres, US fluid ounces or UK fluid
 * ounces), with one final subclass per unit. Each subclass passes its own LiquidVolumeUnit to the
 * base constructor and holds a single float. Each subclass writes only that float to a Parcel, and
 * its static CREATOR rebuilds it. Only ML can convert, and it does so by dividing its millilitre
 * value into a new ounce object, so values in ounces cannot be converted back here.
 */
package com.syrorel.shakeit.v7.localization;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Because the class is sealed and permits only these three nested classes, a switch over a
 * LiquidVolume can cover every case without a default branch.
 */
public abstract sealed class LiquidVolume implements Parcelable permits LiquidVolume.ML, LiquidVolume.USFLOZ, LiquidVolume.UKFLOZ {
    /**
     * Always matches the concrete subclass, since each constructor passes its own constant: ML
     * gives ML, USFLOZ gives USFLOZ and UKFLOZ gives UKFLOZ.
     */
    public final LiquidVolumeUnit unit;

    public LiquidVolume(LiquidVolumeUnit unit) {
        this.unit = unit;
    }

    /**
     * Returns the stored number in the object's own unit, with no conversion, so callers must read
     * unit to know what the number means.
     */
    public abstract float getAmount();


    public static final class ML extends LiquidVolume {
        public static final Parcelable.Creator<LiquidVolume.ML> CREATOR = new MlCreator();
        public final float value;

        public ML(float value) {
            super(LiquidVolumeUnit.ML);
            this.value = value;
        }

        @Override
        public final float getAmount() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "ML(value=" + this.value + ")";
        }

        @Override
        public final int hashCode() {
            // Float.floatToIntBits agrees with the Float.compare test in equals, so NaN equals NaN
            // and both hash alike, while 0.0f and -0.0f are unequal and hash differently.
            return Float.floatToIntBits(this.value);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                // Equality requires the same subclass, so ML(1f) never equals USFLOZ(1f) even
                // though both have an amount of 1.
                if (obj instanceof ML) {
                    final ML other = (ML) obj;
                    if (Float.compare(this.value, other.value) == 0) {
                        return true;
                    }

                    return false;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            // The unit is not written because the concrete class already fixes it, so the parcel
            // holds just four bytes for the float.
            parcel.writeFloat(this.value);
        }

        // 1 UK fluid ounce is 28.413 ml
        public final UKFLOZ toUkFlOz() {
            // Example: 100 ml divided by 28.413 gives about 3.520 UK fl oz.
            return new UKFLOZ(this.value / 28.413F);
        }

        // 1 US fluid ounce is 29.574 ml
        public final USFLOZ toUsFlOz() {
            // Example: 100 ml divided by 29.574 gives about 3.381 US fl oz, which is a smaller
            // number than the UK result because the US ounce is larger.
            return new USFLOZ(this.value / 29.574F);
        }
    }

    public static final class USFLOZ extends LiquidVolume {
        public static final Parcelable.Creator<LiquidVolume.USFLOZ> CREATOR = new UsFlOzCreator();
        public final float value;

        public USFLOZ(float value) {
            super(LiquidVolumeUnit.USFLOZ);
            this.value = value;
        }

        @Override
        public final float getAmount() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "USFLOZ(value=" + this.value + ")";
        }

        @Override
        public final int hashCode() {
            return Float.floatToIntBits(this.value);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof USFLOZ) {
                    final USFLOZ other = (USFLOZ) obj;
                    if (Float.compare(this.value, other.value) == 0) {
                        return true;
                    }

                    return false;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeFloat(this.value);
        }
    }

    public static final class UKFLOZ extends LiquidVolume {

        public static final Parcelable.Creator<LiquidVolume.UKFLOZ> CREATOR = new UkFlOzCreator();
        public final float value;

        public UKFLOZ(float value) {
            super(LiquidVolumeUnit.UKFLOZ);
            this.value = value;
        }

        @Override
        public final float getAmount() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "UKFLOZ(value=" + this.value + ")";
        }

        @Override
        public final int hashCode() {
            return Float.floatToIntBits(this.value);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof UKFLOZ) {
                    final UKFLOZ other = (UKFLOZ) obj;
                    if (Float.compare(this.value, other.value) == 0) {
                        return true;
                    }

                    return false;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeFloat(this.value);
        }
    }
}
