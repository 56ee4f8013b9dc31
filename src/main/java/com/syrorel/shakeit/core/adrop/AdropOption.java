/*
 * Option type whose asSome gives this value as AdropSome, or null for none.
 */
package com.syrorel.shakeit.core.adrop;

public interface AdropOption {
    AdropSome asSome();
}
