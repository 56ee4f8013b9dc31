// Stand-in for startactivityx (com.github.skgmn:startactivityx, served from GitHub Packages, not
// Maven Central): suspending startActivityForResult and permission requests, done through the
// AndroidX Activity Result registry of the calling activity.
package com.github.skgmn.startactivityx

import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private val nextKey = AtomicInteger()

/**
 * Starts the activity and suspends until it returns its result.
 */
suspend fun ComponentActivity.startActivityForResult(intent: Intent): ActivityResult =
    launchForResult(ActivityResultContracts.StartActivityForResult(), intent)

/**
 * Asks the user for the request's permissions that are not granted yet; granted is true when all
 * of them end up granted.
 */
suspend fun ComponentActivity.requestPermissions(request: PermissionRequest): GrantResult {
    val missing = request.permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) return GrantResult(true)
    if (!request.shouldRequest()) return GrantResult(false)
    val results = launchForResult(ActivityResultContracts.RequestMultiplePermissions(), missing.toTypedArray())
    return GrantResult(missing.all { results[it] == true })
}

private suspend fun <I, O> ComponentActivity.launchForResult(contract: ActivityResultContract<I, O>, input: I): O =
    suspendCancellableCoroutine { continuation ->
        lateinit var launcher: ActivityResultLauncher<I>
        launcher = activityResultRegistry.register("startactivityx#${nextKey.getAndIncrement()}", contract) { result ->
            launcher.unregister()
            if (continuation.isActive) continuation.resume(result)
        }
        continuation.invokeOnCancellation { launcher.unregister() }
        launcher.launch(input)
    }
