/*
 * Empty interface in the bedtime package; it declares no methods to implement.
 */
package com.syrorel.shakeit.v7.presentation.bedtime;

public interface BedtimeListener {
}
