package com.syrorel.shakeit.feature.alarmlist.presentation;

/**
 * Root of the remaining-time states; asResult returns null for states that carry no result.
 */
public interface RemainingTime {
    RemainingTimeResult asResult();
}
