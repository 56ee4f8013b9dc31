/*
 * Holds one permission's name, whether it is granted, and whether a system dialog should request
 * it.
 */
package app.permission

data class PermissionStatus(
    val permissionName: String,
    val granted: Boolean,
    val shouldRequestBySystemDialog: Boolean
)
