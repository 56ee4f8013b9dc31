package com.syrorel.shakeit.data.permission.repository

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import java.lang.ref.WeakReference

// Falls back to the application context when the referenced context is gone or a finishing activity.
class ContextFallbackCollector(
    private val upstream: FlowCollector<Context>,
    private val repository: PermissionRepositoryImpl,
) : FlowCollector<WeakReference<Context>> {
    override suspend fun emit(value: WeakReference<Context>) {
        // A cleared reference or a finishing activity both resolve to the application, so
        // downstream always receives a usable context.
        upstream.emit(value.get().takeUnless { it is Activity && it.isFinishing }
            ?: repository.application)
    }
}
