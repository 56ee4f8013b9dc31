package ad.banner;

import android.os.Parcel;
import android.os.Parcelable;

import io.adrop.ads.CloseButtonPosition;
import io.adrop.ads.PopupOptions;
import io.adrop.ads.PopupTemplate;
import io.adrop.ads.PopupType;

/**
 * Fields are read in write order: three enum ordinals, three booleans as bytes, then an int.
 * Changing the order breaks parcels.
 */
public final class AdInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // An out-of-range ordinal yields null, which falls back to a default instead of throwing.
        PopupType type = (PopupType) kotlin.collections.o_2.R(parcel.readInt(), PopupType.values());
        if (type == null) {
            type = PopupType.POPUP_BOTTOM;
        }
        PopupTemplate template = (PopupTemplate) kotlin.collections.o_2.R(parcel.readInt(), PopupTemplate.values());
        if (template == null) {
            template = PopupTemplate.PERFORMANCE;
        }
        CloseButtonPosition position = (CloseButtonPosition) kotlin.collections.o_2.R(parcel.readInt(), CloseButtonPosition.values());
        if (position == null) {
            position = CloseButtonPosition.INSIDE_BOTTOM;
        }

        return new PopupOptions(type, template, position, parcel.readByte() != 0, parcel.readByte() != 0, parcel.readByte() != 0, parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new PopupOptions[size];
    }

}
