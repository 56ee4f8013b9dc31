/*
 * One shared instance stands for the unread app bar state; it carries no data and prints as
 * Loading.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

/**
 * The alarm list's app bar state until the shop reward and the ad-free inventory are first read: loading.
 */
public final class LoadingState implements ScreenState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final String toString() {
        return "Loading";
    }
}
