/*
 * Declares no members, so it serves only as a shared type for its implementers.
 */
package com.syrorel.shakeit.feature.afteralarm;

public interface AlarmAction {}
