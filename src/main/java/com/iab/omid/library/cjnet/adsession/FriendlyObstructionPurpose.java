package com.iab.omid.library.cjnet.adsession;

/**
 * The reason why the friendly obstruction is present
 */
public enum FriendlyObstructionPurpose {

    /** The obstruction provides video controls. */
    VIDEO_CONTROLS,

    /** The obstruction provides a close button. */
    CLOSE_AD,

    /** The obstruction is not visible. */
    NOT_VISIBLE,

    /** The obstruction is present for another purpose. */
    OTHER

}
