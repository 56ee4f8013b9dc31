/*
 * Two shared singleton instances mark the bedtime screen as active or inactive; with no equals of
 * their own they compare by identity.
 */
package com.syrorel.shakeit.v7.presentation.bedtime;

public final class BedtimeState extends BedtimeStateBase {
    public static final BedtimeState activeState = new BedtimeState();
    public static final BedtimeState inactiveState = new BedtimeState();
}
