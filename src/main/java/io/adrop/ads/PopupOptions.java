/*
 * Immutable set of popup display settings that can be sent through an Android Parcel. Enum fields
 * are parceled by ordinal, booleans as one byte each and the opacity as an int. equals and
 * hashCode both cover all seven fields.
 */
package io.adrop.ads;

import android.os.Parcel;
import android.os.Parcelable;

import ad.banner.AdInfoCreator;

public final class PopupOptions implements Parcelable {
	/**
	 * Parcelable requires a static CREATOR, and it must read values back in the same order
	 * writeToParcel writes them.
	 */
	public static final AdInfoCreator CREATOR = new AdInfoCreator();
	public final PopupType type;
	public final PopupTemplate template;
	public final CloseButtonPosition closeButtonPosition;
	public final boolean useHideForToday;
	public final boolean useHideThisAdForToday;
	public final boolean useDimTapToClose;
	public final int backgroundDimOpacity;

	public PopupOptions(
			PopupType type,
			PopupTemplate template,
			CloseButtonPosition position,
			boolean useHideForToday,
			boolean useHideThisAdForToday,
			boolean useDimTapToClose,
			int backgroundDimOpacity
	) {
		this.type = type;
		this.template = template;
		this.closeButtonPosition = position;
		this.useHideForToday = useHideForToday;
		this.useHideThisAdForToday = useHideThisAdForToday;
		this.useDimTapToClose = useDimTapToClose;
		this.backgroundDimOpacity = backgroundDimOpacity;
	}

	@Override
	public String toString() {
		return "PopupOptions(" +
				"type=" + type +
				", template=" + template +
				", closeButtonPosition=" + closeButtonPosition +
				", useHideForToday=" + useHideForToday +
				", useHideThisAdForToday=" + useHideThisAdForToday +
				", useDimTapToClose=" + useDimTapToClose +
				", backgroundDimOpacity=" + backgroundDimOpacity +
				')';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Ordinals follow declaration order in PopupType, PopupTemplate and CloseButtonPosition,
		// so reordering those constants changes the parceled values. A null enum field throws
		// here.
		dest.writeInt(type.ordinal());
		dest.writeInt(template.ordinal());
		dest.writeInt(closeButtonPosition.ordinal());
		// Each flag becomes 1 or 0; for example true, false, true is written as the bytes 1, 0, 1.
		dest.writeByte((byte) (useHideForToday ? 1 : 0));
		dest.writeByte((byte) (useHideThisAdForToday ? 1 : 0));
		dest.writeByte((byte) (useDimTapToClose ? 1 : 0));
		dest.writeInt(backgroundDimOpacity);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		// Reference check.
		if (this == o) return true;

		// Class check.
		if (!(o instanceof PopupOptions)) return false;

		// Class-specific fields equality check.
		PopupOptions d = (PopupOptions) o;
		// Enum fields compare by identity, which is exact because each constant has only one
		// instance.
		return type == d.type &&
				template == d.template &&
				closeButtonPosition == d.closeButtonPosition &&
				useHideForToday == d.useHideForToday &&
				useHideThisAdForToday == d.useHideThisAdForToday &&
				useDimTapToClose == d.useDimTapToClose &&
				backgroundDimOpacity == d.backgroundDimOpacity;
	}

	@Override
	public int hashCode() {
		// Like writeToParcel, this needs non-null enum fields. Each boolean adds 1 or 0 before the
		// next multiply by 31, so equal objects give equal hashes.
		int result = type.hashCode();
		result = 31 * result + template.hashCode();
		result = 31 * result + closeButtonPosition.hashCode();
		result = 31 * result + (useHideForToday ? 1 : 0);
		result = 31 * result + (useHideThisAdForToday ? 1 : 0);
		result = 31 * result + (useDimTapToClose ? 1 : 0);
		result = 31 * result + backgroundDimOpacity;
		return result;
	}
}
