/*
 * Holds settings for one code id: a primary and a fallback rdk config, the tO and wTS type values,
 * plain fields with getters and setters, and a map of extra values. Six derived getters choose
 * their config through nQY() on every call, so the choice is never cached. When the primary is
 * null, they return fixed constants instead.
 */
package com.bykv.vk.openvk.BUe.BUe.BUe.SX;

import android.os.Build;
import android.text.TextUtils;

import com.bykv.vk.openvk.BUe.BUe.BUe.SX_2;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public class SX implements Serializable {
  public String BUe;

  private boolean CN;

  private long FK;

  private boolean FoO;

  private String IGP;

  private int TNB;

  public int Vqm;

  private String nQY;

  private int pr;

  public int rdk;

  private int ni = 204800;

  private int dY = 0;

  private int oef = 0;

  private int tO = 0;

  private int wTS = 0;

  public final HashMap<String, Object> SX = new HashMap<>();

  /**
   * The 10000 defaults for Ms, mnd and ncX hold until Vqm(int), ZP(int) and xa(int) replace them.
   */
  private int Ms = 10000;

  private int mnd = 10000;

  private int ncX = 10000;

  private int AkK = 0;

  private JSONObject iy = new JSONObject();

  private String qE;

  private rdk ZP;

  private rdk xa;

  public SX(String codeId, rdk primaryConfig, rdk fallbackConfig, int originType, int sourceType) {
    this.qE = codeId;
    this.ZP = primaryConfig;
    this.xa = fallbackConfig;
    this.tO = originType;
    this.wTS = sourceType;
  }

  public int BUe() {
    // Reads pitaya_cache_size from iy, yielding 0 when the key is absent.
    return iy.optInt("pitaya_cache_size", 0);
  }

  public int CN() {
    return Ms;
  }

  public int FK() {
    return tO;
  }

  public int FoO() {
    return mnd;
  }

  public String IGP() {
    // On the fallback path IGP(), SX(), dY(), TNB(), oef() and pr() all
    // read xa.
    if (nQY()) {
      return xa.IGP();
    }
    rdk primaryConfig = ZP;
    if (primaryConfig != null) {
      return primaryConfig.IGP();
    }
    return null;
  }

  /**
   * Ms() and mnd() return the raw configs without consulting nQY().
   */
  public rdk Ms() {
    return ZP;
  }

  public int SX() {
    if (nQY()) {
      return xa.FK();
    }
    rdk primaryConfig = ZP;
    if (primaryConfig != null) {
      return primaryConfig.FK();
    }
    return 0;
  }

  public float TNB() {
    if (nQY()) {
      return xa.ni();
    }
    rdk primaryConfig = ZP;
    if (primaryConfig != null) {
      return primaryConfig.ni();
    }
    // With no usable config, TNB() returns -1.0F, while SX() and dY() return 0.
    return -1.0F;
  }

  public boolean Vqm() {
    return FoO;
  }

  public int ZP() {
    return TNB;
  }

  public long dY() {
    if (nQY()) {
      return xa.ZP();
    }
    rdk primaryConfig = ZP;
    if (primaryConfig != null) {
      return primaryConfig.ZP();
    }
    return 0L;
  }

  public rdk mnd() {
    return xa;
  }

  // Whether the fallback config is used instead of the primary one
  public boolean nQY() {
    // True only when wTS is 1, xa is non-null with a non-empty nQY(), and either SX_2.xa() is 2 on
    // API 26 or later, or SX_2.xa() is not 2 and tO is 1. For example, wTS 1 with a valid xa and
    // SX_2.xa() of 2 on API 24 gives false, even if tO is 1.
    if (wTS == 1) {
      rdk fallbackConfig = this.xa;
      if (fallbackConfig != null && !TextUtils.isEmpty(fallbackConfig.nQY())) {
        if (SX_2.xa() == 2) {
          if (Build.VERSION.SDK_INT >= 26) {
            return true;
          }
        } else if (tO == 1) {
          return true;
        }
      }
    }
    return false;
  }

  public boolean ni() {
    return CN;
  }

  public boolean oef() {
    if (nQY()) {
      return xa.mnd();
    }
    rdk primaryConfig = ZP;
    if (primaryConfig != null) {
      return primaryConfig.mnd();
    }
    // oef() defaults to true, unlike the other fallbacks.
    return true;
  }

  public String pr() {
    if (nQY()) {
      return xa.nQY();
    }
    rdk primaryConfig = ZP;
    if (primaryConfig != null) {
      return primaryConfig.nQY();
    }
    return null;
  }

  public long qE() {
    return FK;
  }

  public String rdk() {
    return qE;
  }

  public int tO() {
    return ncX;
  }

  public int wTS() {
    return AkK;
  }

  public int xa() {
    return pr;
  }

  public void BUe(String codeId) {
    this.qE = codeId;
  }

  public void Vqm(String tag) {
    BUe = tag;
  }

  /**
   * Reads and writes through ZP(String) and BUe(String, Object) are synchronized on this instance,
   * and the HashMap accepts null keys and values.
   */
  public synchronized Object ZP(String key) {
    return SX.get(key);
  }

  public void qE(int value) {
    AkK = value;
  }

  public void rdk(String value) {
    this.nQY = value;
  }

  public void xa(int value) {
    this.ncX = value;
  }

  public void BUe(int value) {
    TNB = value;
  }

  public void Vqm(int value) {
    Ms = value;
  }

  public void ZP(int value) {
    this.mnd = value;
  }

  public void rdk(int value) {
    this.pr = value;
  }

  public void BUe(long value) {
    FK = value;
  }

  public void BUe(boolean value) {
    CN = value;
  }

  public void SX(String value) {
    IGP = value;
  }

  public synchronized void BUe(String key, Object value) {
    SX.put(key, value);
  }

  public void SX(int value) {
    rdk = value;
  }
}
