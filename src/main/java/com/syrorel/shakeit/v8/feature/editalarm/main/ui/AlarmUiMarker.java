/*
 * Declares an empty marker interface with no methods, so implementing it only tags a type.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

public interface AlarmUiMarker {
}
