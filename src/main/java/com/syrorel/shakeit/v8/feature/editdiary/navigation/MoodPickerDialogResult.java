/*
 * Parcelable result of the mood picker, holding an optional Mood. The mood is parceled as a
 * presence flag followed by its enum name, so null comes back as null and a set mood is restored
 * with Mood.valueOf.
 */
package com.syrorel.shakeit.v8.feature.editdiary.navigation;

import android.os.Parcel;
import android.os.Parcelable;


import com.syrorel.shakeit.data.database.model.Mood;

public final class MoodPickerDialogResult implements Parcelable {
    public static final Parcelable.Creator<MoodPickerDialogResult> CREATOR = new Parcelable.Creator<MoodPickerDialogResult>() {
        @Override
        public MoodPickerDialogResult createFromParcel(Parcel source) {
            // Reads the flag first and reads the name string only when the flag is non-zero, the
            // same order writeToParcel uses. A name that is not a current Mood constant makes
            // valueOf throw IllegalArgumentException.
            return new MoodPickerDialogResult(source.readInt() == 0 ? null : Mood.valueOf(source.readString()));
        }

        @Override
        public MoodPickerDialogResult[] newArray(int size) {
            return new MoodPickerDialogResult[size];
        }
    };
    public final Mood mood;

    @Override
    public final int describeContents() {
        return 0;
    }

    public MoodPickerDialogResult(Mood mood) {
        this.mood = mood;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Mood mood = this.mood;
        // A null mood writes only 0 with no string. For example, Mood.Happy writes 1 followed by
        // "Happy".
        if (mood == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(mood.name());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Enum constants compare with ==, which also treats two null moods as equal.
        return (obj instanceof MoodPickerDialogResult) && this.mood == ((MoodPickerDialogResult) obj).mood;
    }

    @Override
    public final int hashCode() {
        Mood mood = this.mood;
        if (mood == null) {
            // A null mood hashes to 0, which keeps hashCode consistent with equals for null moods.
            return 0;
        }
        return mood.hashCode();
    }

    @Override
    public final String toString() {
        return "MoodPickerDialogResult(mood=" + this.mood + ")";
    }
}
