/*
 * Declares one accessor returning the next Chainable, so implementers can be linked into a
 * sequence.
 */
package com.syrorel.shakeit.feature.afteralarm;

public interface Chainable {
  Chainable getNext();
}
