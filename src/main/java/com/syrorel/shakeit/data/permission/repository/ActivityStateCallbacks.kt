/*
 * Registered as Application.ActivityLifecycleCallbacks, it reacts only to creation and resume.
 * Each of those launches a fresh coroutine in the owner's scope, so the lifecycle callback returns
 * at once and the emit runs later on that scope's dispatcher.
 */
package com.syrorel.shakeit.data.permission.repository

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.launch

/**
 * Hands each created or resumed activity to the repository's activity state, in the repository's
 * scope, so the permission flows recheck against the activity now in front.
 */
internal class ActivityStateCallbacks(private val owner: PermissionRepositoryImpl) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        owner.scope.launch { owner.emitActivityCreated(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        owner.scope.launch { owner.emitActivityResumed(activity) }
    }

    /**
     * These lifecycle steps are left empty; only creation and resume reach the repository.
     */
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
