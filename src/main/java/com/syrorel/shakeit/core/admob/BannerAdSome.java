/*
 * Present variant of BannerAdOption; it declares no members of its own.
 */
package com.syrorel.shakeit.core.admob;

public interface BannerAdSome extends BannerAdOption {
}
