/*
 * OkHttp WebSocket listener that feeds incoming frames into channel b and ends b when the socket
 * fails or closes. It also calls K on a when the socket opens, fails or starts closing.
 */
package com.apollographql.apollo3.network.ws;

import com.apollographql.apollo3.exception.ApolloWebSocketClosedException;

import kotlin.A_2;

import kotlinx.coroutines.t_2;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public final class c_2 extends WebSocketListener {
  public final t_2 a;
  public final com.apollographql.apollo3.internal.a_2 b;

  public c_2(t_2 openSignal, com.apollographql.apollo3.internal.a_2 channel) {
    a = openSignal;
    b = channel;
  }

  @Override
  public final void onOpen(WebSocket webSocket, Response response) {
    this.a.K(A_2.a);
  }

  @Override
  public final void onMessage(WebSocket webSocket, String text) {
    this.b.trySend_JP2dKIU(text);
  }

  @Override
  public final void onMessage(WebSocket webSocket, ByteString bytes) {
    // Binary frames are decoded as UTF-8, so b receives strings for both frame kinds.
    this.b.trySend_JP2dKIU(bytes.utf8());
  }

  @Override
  public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
    this.a.K(A_2.a);
    this.b.close(t);
  }

  @Override
  public final void onClosing(WebSocket webSocket, int code, String reason) {
    this.a.K(A_2.a);
    // The close code and reason are wrapped in an exception, so b closes with a cause.
    b.close(new ApolloWebSocketClosedException(code, reason, null, 4, null));
  }

  @Override
  public final void onClosed(WebSocket webSocket, int code, String reason) {
    // Closes b without a cause; a is not signalled here.
    this.b.close(null);
  }
}
