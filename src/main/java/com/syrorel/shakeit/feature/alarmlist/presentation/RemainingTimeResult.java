/*
 * Result subtype of RemainingTime, the target type of asResult.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

public interface RemainingTimeResult extends RemainingTime {}
