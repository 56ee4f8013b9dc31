package com.syrorel.shakeit.v8.feature.sleeplist.main;

/**
 * Marker interface for loaded sleep list states, adding no members of its own.
 */
public interface SleepListStateLoaded extends SleepListState {}
