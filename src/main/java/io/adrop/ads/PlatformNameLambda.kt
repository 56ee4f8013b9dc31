/*
 * Supplies the constant platform name "android" whenever invoked.
 */
package io.adrop.ads

val ServiceLocatorPlatformNameInvoke: () -> String = { "android" }
