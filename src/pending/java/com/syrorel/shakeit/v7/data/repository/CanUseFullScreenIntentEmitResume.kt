package com.syrorel.shakeit.v7.data.repository

// Re-enters the mapped emit once the suspended call resumes.
internal suspend fun CanUseFullScreenIntentCollector.resumeEmit() {
    // The receiver's state is never read; null is the only value this path forwards.
    emit(null)
}
