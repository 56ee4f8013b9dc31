/*
 * Sub-interface of StateHolder with no members of its own; the ErrorState, LoadingState and
 * PromptState singletons implement it.
 */
package com.syrorel.shakeit.feature.afteralarm;

public interface AlarmState extends StateHolder {}
