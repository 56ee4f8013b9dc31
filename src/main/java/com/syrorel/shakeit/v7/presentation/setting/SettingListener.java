/*
 * Declares an empty interface with no members; SettingInitCallback casts through it.
 */
package com.syrorel.shakeit.v7.presentation.setting;

public interface SettingListener {
}
