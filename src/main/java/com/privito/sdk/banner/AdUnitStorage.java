/*
 * Keeps per-ad-unit state in a process-wide map keyed by ad unit id: delays, a request timeout, a
 * handshake, a do-not-disturb window, stream positioning, in-feed pool settings, impression
 * options and a layout template. set copies server settings in and rebuilds the immutable AdDelays
 * through its builder, so fields the settings do not name keep their earlier or default values.
 * The delays then feed the timers: the empty and error delays set the DoNotDisturb length,
 * impression and click delays make a RequestTimeout, and adUnitTtlMillis drives isTtlExpired.
 * Every time is measured with SystemClock.uptimeMillis.
 */
package com.privito.sdk.banner;

import android.os.SystemClock;

import com.privito.sdk.consts.AdType;
import com.privito.sdk.mediation.ImpressionOptions;
import com.privito.sdk.nativead.StreamAdPositioning;
import com.privito.sdk.network.response.AdUnitResponse.AdUnitSettings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdUnitStorage {

  private static final Map<String, AdUnitStorage> INSTANCES = new ConcurrentHashMap<>();

  private final AdType adType;

  AdDelays delay;
  private RequestTimeout timeout;
  private Handshake handshake;

  private DoNotDisturb doNotDisturb;
  private StreamAdPositioning streamAdPositioning;
  private AdPoolSettings inFeedAdPoolSettings;
  private ImpressionOptions impressionOptions;
  private AdTemplate dynamicLayoutTemplate;

  /**
   * Starts with build defaults: 0 ms impression and click, 30000 ms empty and error, and the ad
   * type's own TTL.
   */
  private AdUnitStorage(AdType adType) {
    this.adType = adType;

    delay = new AdDelays.DelaysBuilder()
            .build(adType);

    impressionOptions = new ImpressionOptions.Builder().build();
  }

  /**
   * adType matters only when the entry is first made; a later call with another type gets the
   * stored entry and keeps its first type.
   */
  public static AdUnitStorage getInstance(String adUnitId, AdType adType) {
    AdUnitStorage instance = INSTANCES.get(adUnitId);
    if (instance == null) {
      instance = new AdUnitStorage(adType);
      INSTANCES.put(adUnitId, instance);
    }

    return instance;
  }

  /**
   * Does nothing for an id that getInstance never saw.
   */
  public static void resetHandshake(String adUnitId) {
    AdUnitStorage stateStorage = INSTANCES.get(adUnitId);

    if (stateStorage != null) {
      stateStorage.resetHandshake();
    }
  }

  public void set(AdUnitSettings settings) {
    // These three are overwritten even when the settings carry null, which clears any earlier
    // value.
    doNotDisturb = settings.doNotDisturb;
    streamAdPositioning = settings.streamAdPositioning;
    inFeedAdPoolSettings = settings.inFeedAdPoolSettings;

    dynamicLayoutTemplate = new AdTemplate.DynamicLayoutTemplateBuilder()
            .setLayout(settings.layoutTemplate)
            .build();

    if (settings.ttlSettings != null) {
      delay = delay.toBuilder()
              .setAdUnitTtlMillis(settings.ttlSettings.ttlMillis)
              .build(adType);
    }

    // Runs after the ttlSettings step, so when both are present the pool TTL wins: ttl 60000 and
    // pool 120000 leave adUnitTtlMillis at 120000.
    if (settings.inFeedAdPoolSettings != null) {
      delay = delay.toBuilder()
              .setAdUnitTtlMillis(settings.inFeedAdPoolSettings.ttlMillis)
              .build(adType);
    }

    if (settings.delays != null) {
      // toBuilder copies all five current values, so only the named fields change; a null given to
      // a setter falls back to its default in build.
      delay = delay.toBuilder()
              .setClickMillis(settings.delays.clickMillis)
              .setImpressionMillis(settings.delays.impressionMillis)
              .setResponseEmptyMillis(settings.delays.responseEmptyMillis)
              .setResponseErrorMillis(settings.delays.responseErrorMillis)
              .build(adType);
    }

    // Unlike doNotDisturb, impression options are kept when the settings omit them.
    if (settings.impressionOptions != null) {
      impressionOptions = settings.impressionOptions;
    }
  }

  public AdPoolSettings getInFeedAdPoolSettings() {
    return inFeedAdPoolSettings;
  }

  public void setHandshake(Handshake handshake) {
    this.handshake = handshake;
  }

  public String getHandshakeKey() {
    return handshake == null ? null : handshake.getKey();
  }

  public void resetHandshake() {
    if (handshake != null) {
      handshake.reset();
    }
  }

  /**
   * A missing handshake counts as expired here and as not valid in hasValidHandshake.
   */
  public boolean isHandshakeExpired() {
    return handshake == null || handshake.isExpired();
  }

  public boolean hasValidHandshake() {
    return handshake != null && handshake.isValid();
  }

  public boolean isDoNotDisturb() {
    return doNotDisturb != null && doNotDisturb.isActive();
  }

  public void setDoNotDisturbByEmptyResponse() {
    // Replaces any active window with a new one lasting responseEmptyMillis, 30000 ms by default.
    doNotDisturb = new DoNotDisturb.DoNotDisturbBuilder()
            .setDurationMillis(delay.responseEmptyMillis)
            .build();
  }

  public void setDoNotDisturbByErrorResponse() {
    doNotDisturb = new DoNotDisturb.DoNotDisturbBuilder()
            .setDurationMillis(delay.responseErrorMillis)
            .build();
  }

  public StreamAdPositioning getStreamAdPositioning() {
    return streamAdPositioning;
  }

  public ImpressionOptions getImpressionOptions() {
    return impressionOptions;
  }

  boolean isTtlExpired(long millisSinceBootForLoad) {
    // Clamped to 0, so a load time later than now counts as fresh; with ttl 60000, loaded at 10000
    // and now 75000, age 65000 exceeds the TTL and the unit is expired.
    final long cacheTime = Math.max(0, SystemClock.uptimeMillis() - millisSinceBootForLoad);
    return delay.adUnitTtlMillis < cacheTime;
  }

  boolean isRequestTimeoutElapsed() {
    // With no timeout started, requests are not held back.
    return timeout == null || timeout.isExpired();
  }

  long getRequestTimeoutRemainingSeconds() {
    // Integer division truncates, so 1999 ms remaining reports 1 second.
    return timeout == null ? 0 : timeout.remainingMillis() / 1000;
  }

  void startRequestTimeoutByImpression() {
    // With the default 0 ms impression delay the timeout is already expired.
    timeout = new RequestTimeout(delay.impressionMillis);
  }

  void startRequestTimeoutByClick() {
    timeout = new RequestTimeout(delay.clickMillis);
  }

  public AdTemplate getDynamicLayoutTemplate() {
    return dynamicLayoutTemplate;
  }

  public void setDynamicLayoutTemplate(AdTemplate dynamicLayoutTemplate) {
    this.dynamicLayoutTemplate = dynamicLayoutTemplate;
  }

  static class RequestTimeout {

    // A zero delay yields a deadline that has already passed
    private final long deadlineMillis;

    RequestTimeout(long delayMillis) {
      // With delay 5000 at uptime 100000 the deadline is 105000.
      this.deadlineMillis = delayMillis != 0 ? SystemClock.uptimeMillis() + delayMillis : 0;
    }

    boolean isExpired() {
      // Expires at the exact deadline, not after it.
      return deadlineMillis <= SystemClock.uptimeMillis();
    }

    long remainingMillis() {
      // Never negative, since an expired timeout reports 0.
      return isExpired() ? 0 : deadlineMillis - SystemClock.uptimeMillis();
    }

  }

  /**
   * Immutable; changes go through toBuilder and a new build.
   */
  static final class AdDelays {

    final long impressionMillis;
    final long clickMillis;
    final long responseEmptyMillis;
    final long responseErrorMillis;
    final long adUnitTtlMillis;

    private AdDelays(long impressionMillis, long clickMillis, long responseEmptyMillis, long responseErrorMillis,
                     long adUnitTtlMillis) {

      this.impressionMillis = impressionMillis;
      this.clickMillis = clickMillis;
      this.responseEmptyMillis = responseEmptyMillis;
      this.responseErrorMillis = responseErrorMillis;
      this.adUnitTtlMillis = adUnitTtlMillis;
    }

    AdDelays.DelaysBuilder toBuilder() {
      return new AdDelays.DelaysBuilder(this);
    }

    public static class DelaysBuilder {

      /**
       * Boxed so that null means unset, letting build tell a missing value apart from an explicit
       * 0.
       */
      private Long impressionMillis;
      private Long clickMillis;
      private Long responseErrorMillis;
      private Long responseEmptyMillis;
      private Long adUnitTtlMillis;

      public DelaysBuilder() {
      }

      public DelaysBuilder(AdDelays origin) {
        this.impressionMillis = origin.impressionMillis;
        this.clickMillis = origin.clickMillis;
        this.responseErrorMillis = origin.responseErrorMillis;
        this.responseEmptyMillis = origin.responseEmptyMillis;
        this.adUnitTtlMillis = origin.adUnitTtlMillis;
      }

      public AdDelays.DelaysBuilder setImpressionMillis(Long impressionMillis) {
        this.impressionMillis = impressionMillis;
        return this;
      }

      public AdDelays.DelaysBuilder setClickMillis(Long clickMillis) {
        this.clickMillis = clickMillis;
        return this;
      }

      public AdDelays.DelaysBuilder setResponseErrorMillis(Long responseErrorMillis) {
        this.responseErrorMillis = responseErrorMillis;
        return this;
      }

      public AdDelays.DelaysBuilder setResponseEmptyMillis(Long responseEmptyMillis) {
        this.responseEmptyMillis = responseEmptyMillis;
        return this;
      }

      AdDelays.DelaysBuilder setAdUnitTtlMillis(Long adUnitTtlMillis) {
        this.adUnitTtlMillis = adUnitTtlMillis;
        return this;
      }

      /**
       * Fills each null field with its default and writes it back into the builder, so a second
       * build uses the same values.
       */
      public AdDelays build(AdType adType) {
        if (impressionMillis == null) {
          impressionMillis = 0L;
        }
        if (clickMillis == null) {
          clickMillis = 0L;
        }
        if (responseEmptyMillis == null) {
          responseEmptyMillis = 30000L;
        }
        if (responseErrorMillis == null) {
          responseErrorMillis = 30000L;
        }
        if (adUnitTtlMillis == null) {
          // The default TTL comes from the ad type, so units of different types age at different
          // rates.
          adUnitTtlMillis = adType.ttlMillis();
        }

        return new AdDelays(impressionMillis,
                clickMillis,
                responseEmptyMillis,
                responseErrorMillis,
                adUnitTtlMillis);
      }

    }

  }

}
