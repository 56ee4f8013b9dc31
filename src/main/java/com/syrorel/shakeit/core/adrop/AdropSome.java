/*
 * Present variant of AdropOption; it declares nothing beyond asSome.
 */
package com.syrorel.shakeit.core.adrop;

public interface AdropSome extends AdropOption {
}
