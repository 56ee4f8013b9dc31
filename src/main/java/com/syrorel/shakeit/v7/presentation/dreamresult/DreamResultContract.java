/*
 * Declares an empty interface with no methods or constants.
 */
package com.syrorel.shakeit.v7.presentation.dreamresult;

public interface DreamResultContract {}
