/*
 * Immutable pair of a channel object, held in a, and an OkHttp WebSocket, held in b.
 */
package com.apollographql.apollo3.network.ws;

import okhttp3.WebSocket;

public final class b_2 {
  public final com.apollographql.apollo3.internal.a_2 a;
  public final WebSocket b;

  public b_2(com.apollographql.apollo3.internal.a_2 channel, WebSocket webSocket) {
    a = channel;
    b = webSocket;
  }
}
