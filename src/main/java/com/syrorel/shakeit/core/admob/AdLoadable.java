/*
 * Empty marker interface; it declares no methods, constants or supertypes.
 */
package com.syrorel.shakeit.core.admob;

public interface AdLoadable {
}
