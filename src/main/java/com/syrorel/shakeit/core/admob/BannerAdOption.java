/*
 * Banner option type; asSome returns this value as BannerAdSome, or null for the none variant.
 */
package com.syrorel.shakeit.core.admob;

public interface BannerAdOption {
    BannerAdSome asSome();
}
