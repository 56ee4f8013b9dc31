/*
 * Converts a stored reward history record into the domain RewardHistory. It translates the
 * record's string reward id into a RewardCategory and copies the date-time and quantity unchanged.
 */
package app.reward;

import app.health.entity.RewardHistoryEntity;

import com.syrorel.shakeit.domain.reward.model.RewardCategory;

import reward.RewardHistory;

public final class RewardMapper {
    public static final RewardMapper INSTANCE = new RewardMapper();

    /**
     * Exactly four ids are recognized; for example "reward.stepcount.5000" becomes
     * STEP_COUNT_5000. Any other id throws IllegalStateException. A null rewardId fails at the
     * string switch with a NullPointerException.
     */
    public static RewardHistory fromRecord(RewardHistoryEntity record) {
        String rewardId = record.rewardId;
        RewardCategory rewardCategory;
        switch (rewardId) {
            case "reward.stepcount.5000":
                rewardCategory = RewardCategory.STEP_COUNT_5000;
                break;
            case "reward.stepcount.10000":
                rewardCategory = RewardCategory.STEP_COUNT_10000;
                break;
            case "reward.bedtimemode":
                rewardCategory = RewardCategory.BEDTIME_MODE;
                break;
            case "reward.rewardedad":
                rewardCategory = RewardCategory.REWARDED_AD;
                break;
            default:
                rewardCategory = null;
                break;
        }
        if (rewardCategory != null) {
            return new RewardHistory(
                    rewardCategory,
                    record.dateTime,
                    record.quantity
            );
        }
        throw new IllegalStateException(("Unknown reward id: " + rewardId).toString());
    }
}
