/*
 * Declares an empty interface with no methods in the dreaminput package.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput;

public interface DreamInputCallback {
}
