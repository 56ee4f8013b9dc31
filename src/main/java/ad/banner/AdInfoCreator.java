/*
 * Rebuilds popup display options from a parcel. Three ints are read as enum ordinals, and each
 * falls back to a fixed default when the ordinal is out of range. Three bytes are then read as
 * booleans and a final int, so the read order must match the order in which the values were
 * written.
 */
package ad.banner;

import android.os.Parcel;
import android.os.Parcelable;

import io.adrop.ads.CloseButtonPosition;
import io.adrop.ads.PopupOptions;
import io.adrop.ads.PopupTemplate;
import io.adrop.ads.PopupType;

public final class AdInfoCreator implements Parcelable.Creator<PopupOptions> {
    @Override
    public final PopupOptions createFromParcel(Parcel parcel) {
        // getOrNull returns null for an ordinal outside values(), such as -1 or an index past the
        // last constant, so a bad parcel yields POPUP_BOTTOM instead of throwing.
        PopupType type = kotlin.collections.ArraysKt.getOrNull(PopupType.values(), parcel.readInt());
        if (type == null) {
            type = PopupType.POPUP_BOTTOM;
        }
        PopupTemplate template = kotlin.collections.ArraysKt.getOrNull(PopupTemplate.values(), parcel.readInt());
        if (template == null) {
            template = PopupTemplate.PERFORMANCE;
        }
        CloseButtonPosition position = kotlin.collections.ArraysKt.getOrNull(CloseButtonPosition.values(), parcel.readInt());
        if (position == null) {
            position = CloseButtonPosition.INSIDE_BOTTOM;
        }

        // Any nonzero byte counts as true; the flags and the last int are read in constructor
        // argument order.
        return new PopupOptions(type, template, position, parcel.readByte() != 0, parcel.readByte() != 0, parcel.readByte() != 0, parcel.readInt());
    }

    @Override
    public final PopupOptions[] newArray(int size) {
        return new PopupOptions[size];
    }

}
