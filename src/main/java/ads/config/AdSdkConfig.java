/*
 * Holds one shared f_2 instance, created once when the class loads.
 */
package ads.config;

import com.applovin.impl.sdk.ad.f_2;

public abstract class AdSdkConfig {

  public final static f_2 adConfig = new f_2(17);
}
