/*
 * Holds the birth-year bounds as static fields. minBirthYear is a constant, while maxBirthYear is
 * read from the calendar once, when the class is first initialized.
 */
package com.zenvitec.buzzad.benefit.profile.di;

import java.util.Calendar;

/**
 * The birth years the profile form offers and accepts (both bounds inclusive): from 1900 to this
 * year.
 */
public final class ProfileModuleKt {
    public static final int minBirthYear = 1900;
    /**
     * Fixed for the life of the process, so it keeps the old year across a new year until a
     * restart.
     */
    public static final int maxBirthYear = Calendar.getInstance().get(Calendar.YEAR);

    private ProfileModuleKt() {
    }
}
