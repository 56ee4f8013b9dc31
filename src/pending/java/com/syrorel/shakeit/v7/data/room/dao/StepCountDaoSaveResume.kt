package com.syrorel.shakeit.v7.data.room.dao

// Re-enters the default save once the suspended call resumes.
internal suspend fun StepCountDao.resumeSave() {
    // Arguments are always null, zero and null, and the receiver is not passed on.
    DaoSaveDefaults.saveStepCount(null, 0, null)
}
