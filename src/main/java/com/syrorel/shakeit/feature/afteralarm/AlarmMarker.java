/*
 * Empty interface with no members, usable only as a type tag.
 */
package com.syrorel.shakeit.feature.afteralarm;

public interface AlarmMarker {}
