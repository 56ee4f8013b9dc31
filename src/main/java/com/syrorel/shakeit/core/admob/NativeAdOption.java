/*
 * Native ad option type; asSome gives this value as NativeAdSome, or null for none.
 */
package com.syrorel.shakeit.core.admob;

public interface NativeAdOption {
    NativeAdSome asSome();
}
