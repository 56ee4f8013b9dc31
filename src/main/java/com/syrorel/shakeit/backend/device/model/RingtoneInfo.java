/*
 * Serializable holder pairing a ringtone's display name with its path.
 */
package com.syrorel.shakeit.backend.device.model;

import java.io.Serializable;

public class RingtoneInfo implements Serializable {
    public static final long serialVersionUID = 8760757393298998398L;

    public String name;
    public String path;
}
