package com.syrorel.shakeit.feature.alarmlist.presentation;

/**
 * Marker subtype of AdState for a loaded ad, the target type of asLoaded.
 */
public interface LoadedAdState extends AdState {}
