/*
 * Builds one of seven parcelable value types from a Parcel, with the type fixed by the integer
 * kind given at construction. createFromParcel and newArray switch on the same kind, so the arrays
 * they create always match the objects they return. Each branch reads fields in a fixed order, so
 * the matching writer must write them in that same order.
 */
package model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrorel.shakeit.domain.reward.model.RewardCategory;
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity;
import com.syrorel.shakeit.v7.data.type.BedtimeInfo;
import com.syrorel.shakeit.v7.data.model.Mission;
import com.syrorel.shakeit.v7.data.model.MissionInfo;
import com.syrorel.shakeit.v7.data.model.MorningCallInfo;
import com.syrorel.shakeit.v7.data.model.Tab;
import com.syrorel.shakeit.v8.feature.initialpopup.navigation.UnitResult;

import nl.joery.timerangepicker.SavedState;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Kinds 0 to 5 each pick one type; any other value, including a negative one, falls to the
     * SavedState branch.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // Reads two ints, then an int flag where any nonzero value means true.
                return new BedtimeInfo(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
            case 1:
                // Enums are stored by name; valueOf throws IllegalArgumentException for an unknown
                // name and NullPointerException for null.
                return Mission.valueOf(parcel.readString());
            case 2:
                return new MissionInfo(parcel.readInt(), RewardCategory.valueOf(parcel.readString()));
            case 3:
                // The nested values are read in sequence, alarm first and bedtime info second,
                // each through its own CREATOR.
                return new MorningCallInfo(AlarmEntity.CREATOR.createFromParcel(parcel), BedtimeInfo.CREATOR.createFromParcel(parcel));
            case 4:
                return Tab.valueOf(parcel.readString());
            case 5:
                // The int is read and discarded so the parcel position stays aligned; the
                // singleton is returned whatever its value.
                parcel.readInt();
                return UnitResult.INSTANCE;
            default:
                // Any kind above 5 is read as SavedState: its constructor reads the superclass
                // state first, then the start and end angles in that order.
                SavedState savedState = new SavedState(parcel);
                return savedState;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new BedtimeInfo[i];
            case 1:
                return new Mission[i];
            case 2:
                return new MissionInfo[i];
            case 3:
                return new MorningCallInfo[i];
            case 4:
                return new Tab[i];
            case 5:
                return new UnitResult[i];
            default:
                return new SavedState[i];
        }
    }
}
