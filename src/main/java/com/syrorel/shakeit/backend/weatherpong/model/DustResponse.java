/*
 * Serializable holder for one dust reading: the current pm10 value and its grade, both as an enum
 * and as display text.
 */
package com.syrorel.shakeit.backend.weatherpong.model;

import java.io.Serializable;

public class DustResponse implements Serializable {

    public static final long serialVersionUID = 109519756352828140L;


    public static enum Grade {
        Good,
        Normal,
        Bad,
        VeryBad
    }

    /**
     * 현재 pm10 값
     */
    public double pm10Value;

    public Grade pm10Grade;
    public String pm10GradeString;

}
