// Stand-in for startactivityx (com.github.skgmn:startactivityx): which permissions to ask for,
// whether to ask at all, and whether the activity should show its rationale first.
package com.github.skgmn.startactivityx

class PermissionRequest(
    val permissions: Collection<String>,
    val shouldRequest: () -> Boolean,
    val shouldShowRationale: () -> Boolean,
)
