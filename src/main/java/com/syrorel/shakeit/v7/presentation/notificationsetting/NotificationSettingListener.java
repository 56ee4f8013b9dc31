/*
 * Declares an empty interface with no members.
 */
package com.syrorel.shakeit.v7.presentation.notificationsetting;

public interface NotificationSettingListener {
}
