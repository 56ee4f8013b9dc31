package com.syrorel.shakeit.feature.afteralarm;

/**
 * copy returns a Copyable, not necessarily the same concrete type.
 */
public interface Copyable {
    Copyable copy();
}
