/*
 * Holds five icon dimensions, from large to extraSmall, and gives them value semantics: equality,
 * hashing and the string form all cover all five fields. IconsKt supplies an instance through
 * LocalIconSizes, with 32, 28, 24, 20 and 16 as the fallback. Each icon composable reads one field
 * from it.
 */
package com.torrovan.core.ui;

import common.ComposeUtils;
import density.AdUtils;
import app.density.StringUtils;
import hashing.HashUtils;

public final class IconSizes {
    public final float large;
    public final float medium;
    public final float normal;
    public final float small;
    public final float extraSmall;

    public IconSizes(float large, float medium, float normal, float small, float extraSmall) {
        this.large = large;
        this.medium = medium;
        this.normal = normal;
        this.small = small;
        this.extraSmall = extraSmall;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order. large's bit pattern times 31 seeds
        // HashUtils.hashFloat for medium, that result seeds normal and then small, and
        // extraSmall's bits are added last.
        return Float.floatToIntBits(this.extraSmall) + HashUtils.hashFloat(this.small, HashUtils.hashFloat(this.normal, HashUtils.hashFloat(this.medium, Float.floatToIntBits(this.large) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String largeText = AdUtils.format(this.large);
        String mediumText = AdUtils.format(this.medium);
        String normalText = AdUtils.format(this.normal);
        String smallText = AdUtils.format(this.small);
        String extraSmallText = AdUtils.format(this.extraSmall);
        StringBuilder builder = androidx.compose.ui.n_2.G("IconXSize(large=", largeText, ", medium=", mediumText, ", normal=");
        StringUtils.appendAll(builder, normalText, ", small=", smallText, ", extraSmall=");
        return ComposeUtils.appendAndBuild(builder, extraSmallText, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconSizes)) {
            return false;
        }
        IconSizes iconSizes = (IconSizes) obj;
        // Compares the fields one by one with AdUtils.areEqual and stops at the first mismatch.
        return AdUtils.areEqual(this.large, iconSizes.large) && AdUtils.areEqual(this.medium, iconSizes.medium) && AdUtils.areEqual(this.normal, iconSizes.normal) && AdUtils.areEqual(this.small, iconSizes.small) && AdUtils.areEqual(this.extraSmall, iconSizes.extraSmall);
    }
}
