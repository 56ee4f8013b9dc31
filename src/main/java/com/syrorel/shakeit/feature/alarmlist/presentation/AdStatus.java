/*
 * Ad status type whose asLoaded call narrows a value to AdStatusLoaded.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

public interface AdStatus {
    AdStatusLoaded asLoaded();
}
