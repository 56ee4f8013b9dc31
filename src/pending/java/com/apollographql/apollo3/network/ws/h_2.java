/*
 * Mutable holder in which a() replaces callback a with one built from the given server URL.
 */
package com.apollographql.apollo3.network.ws;

import callbacks.Callback;

public final class h_2 {
  public Callback a;
  public d_2 b;

  public final void a(String serverUrl) {
    this.a = new WebSocketNetworkTransport$Builder$serverUrl$1$1(serverUrl, null);
  }
}
