/*
 * Holds the external-auth feature settings: the publisher app icon, the theme color with a derived
 * pressed color, and the deeplink used for returning. The Builder fills any value the caller left
 * unset from the application info, a bundled color resource or a fixed JavaScript URL, and then
 * passes the results to the constructor. The constructor computes the pressed color once with
 * ColorUtil.
 */
package com.zenvitec.buzzad.benefit.extauth;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.zenvitec.buzzad.benefit.FeatureConfig;
import com.zenvitec.buzzad.benefit.extauth.R;
import com.zenvitec.buzzad.benefit.extauth.presentation.util.ColorUtil;

public final class BuzzAdBenefitExtauthConfig implements FeatureConfig {
    public BuzzAdBenefitExtauthConfig(Integer appIcon, int themeColor, String comebackDeeplink) {
        this.appIcon = appIcon;
        this.themeColor = themeColor;
        this.comebackDeeplink = comebackDeeplink;
        // The pressed color is computed once here. ColorUtil either adds -0.2 to the lightness or
        // adds 0.06, as its shouldBeLighter rule decides.
        this.themeColorPressed = new ColorUtil(-0.2F, 0.06F).getPressedColor(themeColor);
    }

    public final Integer appIcon;
    public final int themeColor;
    public final String comebackDeeplink;
    public final int themeColorPressed;

    public final Integer getPublisherAppIcon() {
        return this.appIcon;
    }

    public final int getThemeColor() {
        return this.themeColor;
    }

    public final String getComebackDeeplink() {
        return this.comebackDeeplink;
    }

    public final int getThemeColorPressed() {
        return this.themeColorPressed;
    }


    public static final class Builder {
        public final Context context;
        public Integer appIcon;
        /**
         * The type is Integer rather than int so that null can mean the theme color was never set.
         * Any int, including 0, counts as a chosen color.
         */
        public Integer themeColor;
        public String comebackDeeplink;

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder setAppIcon(@DrawableRes int appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public final Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public final Builder setComebackDeeplink(String deeplink) {
            this.comebackDeeplink = deeplink;
            return this;
        }

        /**
         * Missing values are written back into the builder fields, so later builds reuse those
         * defaults.
         */
        public final BuzzAdBenefitExtauthConfig build() {
            if (this.appIcon == null) {
                ApplicationInfo exist = this.context.getApplicationInfo();
                // Uses the application's own icon resource when the caller supplied none. The
                // value stays null only if the application info is null.
                this.appIcon = exist != null ? Integer.valueOf(exist.icon) : null;
            }

            if (this.themeColor == null) {
                this.themeColor = ContextCompat.getColor(this.context, R.color.bz_extauth_default_theme_color);
            }

            if (this.comebackDeeplink == null) {
                // When no deeplink is given, the default is a javascript: URL that calls
                // window.close().
                this.comebackDeeplink = "javascript:window.close()";
            }

            return new BuzzAdBenefitExtauthConfig(this.appIcon, this.themeColor, this.comebackDeeplink);
        }
    }
}
