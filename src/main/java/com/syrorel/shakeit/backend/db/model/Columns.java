/*
 * Names the columns of a database table, with each constant carrying the literal column string
 * that getValue returns.
 */
package com.syrorel.shakeit.backend.db.model;

public enum Columns {
    Id("_id"),
    IsActive("isactive"),
    DayOfWeek("dayofweek"),
    Hour("hour"),
    Min("min"),
    IsRing("isring"),
    IsVibe("isvibe"),
    PhoneNumber("phonenumber"),
    DismissType("dismisstype"),
    DismissDifficulty("dismissdifficulty"),
    RingTone("ringtone"),
    RingToneVolume("ringtone_volume"),
    Title("title"),
    IsHomeButtonDisabled("is_home_button_disabled");

    /**
     * The exact stored column string, which can differ from the constant name; for example,
     * RingToneVolume is "ringtone_volume".
     */
    String val;

    private Columns(String val){
        this.val = val;
    }

    public String getValue() {
        return val;
    }
}
