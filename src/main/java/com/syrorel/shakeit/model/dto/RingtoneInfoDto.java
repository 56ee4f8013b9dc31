/*
 * Serializable copy of a ringtone's file path and title, filled from
 * ContentResolverManager.RingtoneInfo.
 */
package com.syrorel.shakeit.model.dto;

import java.io.Serializable;

public class RingtoneInfoDto implements Serializable {
    public String path;
    public String name;
}
