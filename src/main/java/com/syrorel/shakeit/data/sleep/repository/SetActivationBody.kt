/*
 * Repository step that forwards the activation flag to activationStore.
 */
package com.syrorel.shakeit.data.sleep.repository

internal suspend fun SleepRepository.setActivationBody(active: Boolean) {
    activationStore.setActivation(active)
}
