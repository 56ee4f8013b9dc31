/*
 * Theme choices (light, dark or automatic), with no extra data per constant.
 */
package io.adrop.ads.model;

public enum AdropTheme {
    LIGHT, DARK, AUTO
}
