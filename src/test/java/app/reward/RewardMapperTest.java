/*
 * Checks that RewardMapper turns a RewardHistoryEntity into a RewardHistory: the id string picks
 * the category, and the time and quantity carry over.
 */
package app.reward;

import static org.junit.Assert.assertEquals;

import app.health.entity.RewardHistoryEntity;
import com.syrorel.shakeit.domain.reward.model.RewardCategory;
import kotlinx.datetime.LocalDateTime;
import org.junit.Test;
import reward.RewardHistory;

/** A stored reward record becomes the reward history the my-day screen counts. */
public class RewardMapperTest {
    /**
     * A fixed instant lets the date-time comparison be exact.
     */
    private static final LocalDateTime AT = new LocalDateTime(2024, 5, 1, 7, 30, 0, 0);

    @Test
    public void aKnownRewardIdGivesItsCategory() {
        RewardHistory history = RewardMapper.fromRecord(new RewardHistoryEntity("reward.stepcount.10000", AT, 2));
        assertEquals(RewardCategory.STEP_COUNT_10000, history.getCategory());
        assertEquals(AT, history.getDateTime());
        // Quantity 2 is checked, not only 1, so the mapper must copy the stored count rather than
        // assume one.
        assertEquals(2, history.getQuantity());
    }

    @Test(expected = IllegalStateException.class)
    public void anUnknownRewardIdIsRejected() {
        // An id with no category throws IllegalStateException instead of falling back to a
        // default.
        RewardMapper.fromRecord(new RewardHistoryEntity("reward.unknown", AT, 1));
    }
}
