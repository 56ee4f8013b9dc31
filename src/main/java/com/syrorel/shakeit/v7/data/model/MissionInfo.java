/*
 * An immutable pair of a count and a reward category, with value equality over both fields.
 * writeToParcel writes the count and then the category's name. CREATOR is a ParcelCreator built
 * with the argument 2.
 */
package com.syrorel.shakeit.v7.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrorel.shakeit.domain.reward.model.RewardCategory;

import model.parcel.ParcelCreator;

/**
 * 미션 정보
 */
public final class MissionInfo implements Parcelable {

	public final int count;
	public final RewardCategory rewardCategory;

	/**
	 * @param count 개수
	 * @param rewardCategory 보상 카테고리
	 */
	public MissionInfo(
		int count,
		RewardCategory rewardCategory
	) {
		super();
		this.count = count;
		this.rewardCategory = rewardCategory;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(
			other instanceof MissionInfo
		)) return false;
		else {
			final var missionInfo
					= (MissionInfo) other;

			if (count
			    != missionInfo.count
			) return false;
			else if (rewardCategory !=
                     missionInfo.rewardCategory
			) return false;

			return true;
		}
	}

	@Override
	public final int hashCode() {
		int result = count;
		result *= 31;
		// A null category throws NullPointerException here. For example, count 3 gives 3 × 31 =
		// 93, plus the category's hash.
		result += rewardCategory.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		return "MissionInfo(count="
		       + count + ", rewardCategory="
		       + rewardCategory + ')';
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// Field order in the parcel is count first, then the category name. Reading must follow
		// the same order.
		parcel.writeInt(count);
		// Writes the category by name, so a null category throws NullPointerException here.
		parcel.writeString(rewardCategory.name());
	}

	public static final Creator<MissionInfo>
			CREATOR = new ParcelCreator(2);

}
