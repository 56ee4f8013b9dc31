/*
 * Declares an empty interface with no methods in the dreamloading package.
 */
package com.syrorel.shakeit.v7.presentation.dreamloading;

public interface DreamLoadingCallback {
}
