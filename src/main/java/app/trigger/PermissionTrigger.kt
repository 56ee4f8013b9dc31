/*
 * Pairs a permission name with whether a system dialog can request it.
 */
package app.trigger

data class PermissionTrigger(val permissionName: String, val canRequestBySystemDialog: Boolean) : com.syrorel.shakeit.v8.feature.editalarm.selectmission.PermissionRequestType
