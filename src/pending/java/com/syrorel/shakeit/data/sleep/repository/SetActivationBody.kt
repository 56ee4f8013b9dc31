package com.syrorel.shakeit.data.sleep.repository

context(SleepRepositoryImpl)
private suspend fun setActivationBody(active: Boolean) {
    // Delegates to the activation store, which owns the persisted flag.
    activationStore.setActivation(active)
}
