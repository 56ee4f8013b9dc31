/*
 * Serializable holder that pairs a ringtone name with its path, kept as public fields.
 */
package com.syrorel.shakeit.common.dto;

public class RingtoneInfoDto extends DtoBase {

    private static final long serialVersionUID = 3578501558174667655L;

    public String name;
    public String path;
}
