/*
 * Parcelable creator for popup ads: reading delegates entirely to the PopupAd parcel constructor,
 * and newArray returns an array of nulls.
 */
package ad.banner;

import android.os.Parcel;
import android.os.Parcelable;

import io.adrop.ads.PopupAd;

public final class PopupAdInfoCreator implements Parcelable.Creator<PopupAd> {
    @Override
    public final PopupAd createFromParcel(Parcel parcel) {
        return new PopupAd(parcel);
    }

    @Override
    public final PopupAd[] newArray(int size) {
        return new PopupAd[size];
    }
}
