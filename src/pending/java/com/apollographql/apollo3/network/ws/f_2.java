/*
 * Holds fixed values set in the constructor: a is 10000, b is a new
 * SubscriptionWsProtocol$Factory$1, and c is the Text frame type.
 */
package com.apollographql.apollo3.network.ws;

import callbacks.Callback;

public final class f_2 {
  public final long a;
  public final Callback b;
  public final WsFrameType c;

  public f_2() {
    SubscriptionWsProtocol$Factory$1 payload = new SubscriptionWsProtocol$Factory$1(null);
    WsFrameType frameType = WsFrameType.Text;
    a = 10000L;
    b = payload;
    c = frameType;
  }
}
