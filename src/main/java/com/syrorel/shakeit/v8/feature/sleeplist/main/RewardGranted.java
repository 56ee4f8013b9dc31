/*
 * Marker interface for the granted case of a reward status, adding no members.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

public interface RewardGranted extends RewardStatus {}
