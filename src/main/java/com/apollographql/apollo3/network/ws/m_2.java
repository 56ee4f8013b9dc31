/*
 * Builds a lookup table from WsFrameType ordinals to switch case numbers: Text maps to 1, Binary
 * maps to 2, and any other ordinal stays 0.
 */
package com.apollographql.apollo3.network.ws;

public abstract class m_2 {
  public static final int[] $SwitchMap$com$apollographql$apollo3$network$ws$WsFrameType;

  static {
    int[] ordinals = new int[WsFrameType.values().length];
    try {
      ordinals[WsFrameType.Text.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[WsFrameType.Binary.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$apollographql$apollo3$network$ws$WsFrameType = ordinals;
  }
}
