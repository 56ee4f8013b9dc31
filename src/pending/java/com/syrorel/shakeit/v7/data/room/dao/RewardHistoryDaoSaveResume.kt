package com.syrorel.shakeit.v7.data.room.dao

// Re-enters the default save once the suspended call resumes.
internal suspend fun RewardHistoryDao.resumeSave() {
    // Both arguments are always null, and the receiver is not passed on.
    DaoSaveDefaults.saveRewardHistory(null, null)
}
