/*
 * Present variant of NativeAdOption; it adds no members of its own.
 */
package com.syrorel.shakeit.core.admob;

public interface NativeAdSome extends NativeAdOption {
}
