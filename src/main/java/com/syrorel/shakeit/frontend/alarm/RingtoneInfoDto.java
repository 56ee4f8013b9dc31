/*
 * Serializable holder that pairs a ringtone's display name with its path string.
 */
package com.syrorel.shakeit.frontend.alarm;

import java.io.Serializable;

public class RingtoneInfoDto implements Serializable {
    public static final long serialVersionUID = 3578501558174667655L;
    public String name;
    public String path;
}
