/*
 * Abstract subclass of n_2 whose constructor passes null for both arguments.
 */
package com.apollographql.apollo3.network.ws;

public abstract class a_2 extends n_2 {
  protected a_2() {
    super(null, null);
  }
}
