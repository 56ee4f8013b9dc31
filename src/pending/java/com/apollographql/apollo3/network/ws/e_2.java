/*
 * Abstract subclass of n_2 whose constructor passes null for both arguments.
 */
package com.apollographql.apollo3.network.ws;

public abstract class e_2 extends n_2 {
  protected e_2() {
    super(null, null);
  }
}
