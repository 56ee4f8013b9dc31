/*
 * Marker interface with no members; the view model's special tone state is typed to it.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

public interface EditAlarmEffect {
}
