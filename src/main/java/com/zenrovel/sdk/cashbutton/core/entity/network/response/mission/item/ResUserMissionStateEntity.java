/*
 * Immutable record of one mission item's state: a give ID, an action value, an item name, and
 * flags for completion and reward payout. The no-argument constructor goes through the mask
 * constructor to get empty strings and false flags.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.item;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResUserMissionStateEntity {
    public final String giveID;
    public final boolean isDone;
    public final boolean isRewardGived;
    public final String itemName;
    public final String missionActionValue;

    public final String getGiveID() {
        return this.giveID;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final String getMissionActionValue() {
        return this.missionActionValue;
    }

    public final boolean isDone() {
        return this.isDone;
    }

    public final boolean isRewardGived() {
        return this.isRewardGived;
    }

    public ResUserMissionStateEntity(String giveID, String missionActionValue, String itemName, boolean isDone, boolean isRewardGived) {
        this.giveID = giveID;
        this.missionActionValue = missionActionValue;
        this.itemName = itemName;
        this.isDone = isDone;
        this.isRewardGived = isRewardGived;
    }

    // Kotlin default-argument constructor: each set mask bit replaces the argument with its default
    public ResUserMissionStateEntity(String str, String str2, String str3, boolean z, boolean z2, int i, DefaultConstructorMarker mVar) {
        // Bit 1 maps to giveID, 2 to missionActionValue, 4 to itemName, 8 to isDone and 16 to
        // isRewardGived; mask 5 defaults giveID and itemName and keeps the other three as passed.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? false : z, (i & 16) != 0 ? false : z2);
    }

    public ResUserMissionStateEntity() {
        // 31 sets all five bits, so every null argument is replaced and none is stored.
        this(null, null, null, false, false, 31, null);
    }
}
