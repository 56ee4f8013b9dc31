/*
 * Holds thirty-three constant int arrays and no logic; the class is abstract with only static
 * fields, so callers read the arrays directly. Every array lists its values in strictly ascending
 * order without repeats. Many values recur across arrays, so editing one value means finding each
 * array that holds it.
 */
package ui.styleables;

public abstract class StyleableAttrs {

    /**
     * Nine entries; 16842964 and 2130969062 also appear in attrsSet12, and 2130969062 also appears
     * in attrsSet29.
     */
    public static final int[] attrsSet01 = {
    	16842964,
    	16843919,
    	16844096,
    	2130969062,
    	2130969093,
    	2130969402,
    	2130969403,
    	2130969404,
    	2130969816
    };
    /**
     * Three consecutive values.
     */
    public static final int[] attrsSet02 = {
    	2130969398,
    	2130969399,
    	2130969400
    };
    /**
     * Twenty-five entries; its first five values open attrsSet28 in the same order. Its run from
     * 2130968701 to 2130968711 skips 2130968707, which is the lone value of attrsSet26.
     */
    public static final int[] attrsSet03 = {
    	16843039,
    	16843040,
    	16843840,
    	2130968673,
    	2130968701,
    	2130968702,
    	2130968703,
    	2130968704,
    	2130968705,
    	2130968706,
    	2130968708,
    	2130968709,
    	2130968710,
    	2130968711,
    	2130969201,
    	2130969431,
    	2130969432,
    	2130969433,
    	2130969598,
    	2130969600,
    	2130969601,
    	2130969605,
    	2130969722,
    	2130969733,
    	2130969747
    };
    /**
     * Eleven consecutive values, 2130968765 through 2130968775.
     */
    public static final int[] attrsSet04 = {
    	2130968765,
    	2130968766,
    	2130968767,
    	2130968768,
    	2130968769,
    	2130968770,
    	2130968771,
    	2130968772,
    	2130968773,
    	2130968774,
    	2130968775
    };
    /**
     * Forty-two entries, the second largest array after attrsSet32.
     */
    public static final int[] attrsSet05 = {
    	16842804,
    	16842901,
    	16842904,
    	16842923,
    	16843039,
    	16843087,
    	16843237,
    	2130968785,
    	2130968786,
    	2130968790,
    	2130968791,
    	2130968794,
    	2130968795,
    	2130968796,
    	2130968798,
    	2130968799,
    	2130968800,
    	2130968801,
    	2130968802,
    	2130968803,
    	2130968804,
    	2130968809,
    	2130968810,
    	2130968811,
    	2130968813,
    	2130968828,
    	2130968829,
    	2130968830,
    	2130968831,
    	2130968832,
    	2130968833,
    	2130968834,
    	2130969079,
    	2130969226,
    	2130969246,
    	2130969251,
    	2130969681,
    	2130969722,
    	2130969733,
    	2130969753,
    	2130969940,
    	2130969956
    };
    public static final int[] attrsSet06 = {
    	2130968824,
    	2130968827
    };
    /**
     * Three entries; the middle value is the sole value of attrsSet25.
     */
    public static final int[] attrsSet07 = {
    	2130968825,
    	2130969465,
    	2130969720
    };
    public static final int[] attrsSet08 = {
    	2130968699,
    	2130968700
    };
    /**
     * Holds only the first of attrsSet08's two values.
     */
    public static final int[] attrsSet09 = {
    	2130968699
    };
    public static final int[] attrsSet10 = {
    	16843017,
    	16843264,
    	2130969197
    };
    /**
     * Seven entries ending in four consecutive values, 2130969770 to 2130969773.
     */
    public static final int[] attrsSet11 = {
    	16843296,
    	16843916,
    	2130969054,
    	2130969770,
    	2130969771,
    	2130969772,
    	2130969773
    };
    /**
     * Twenty-four entries; its run 16843191 to 16843194 is repeated, in the same order, at the
     * start of attrsSet16.
     */
    public static final int[] attrsSet12 = {
    	16842964,
    	16843014,
    	16843191,
    	16843192,
    	16843193,
    	16843194,
    	16843237,
    	2130968673,
    	2130968674,
    	2130968969,
    	2130969062,
    	2130969245,
    	2130969247,
    	2130969249,
    	2130969250,
    	2130969252,
    	2130969253,
    	2130969593,
    	2130969681,
    	2130969722,
    	2130969733,
    	2130969819,
    	2130969820,
    	2130970008
    };
    /**
     * attrsSet13 and attrsSet14 begin with the same two values.
     */
    public static final int[] attrsSet13 = {
    	16842766,
    	16843027,
    	2130968752,
    	2130969276,
    	2130969722,
    	2130969733
    };
    public static final int[] attrsSet14 = {
    	16842766,
    	16843027,
    	2130968783,
    	2130969276,
    	2130969719,
    	2130969722,
    	2130969733,
    	2130969776
    };
    /**
     * Eleven entries, ending in three consecutive values.
     */
    public static final int[] attrsSet15 = {
    	16843277,
    	2130968673,
    	2130969010,
    	2130969011,
    	2130969012,
    	2130969013,
    	2130969581,
    	2130969661,
    	2130970130,
    	2130970131,
    	2130970132
    };
    public static final int[] attrsSet16 = {
    	16843191,
    	16843192,
    	16843193,
    	16843194,
    	2130969284,
    	2130969298,
    	2130969299,
    	2130969306,
    	2130969307,
    	2130969312
    };
    public static final int[] attrsSet17 = {
    	16843015,
    	2130968744,
    	2130968746,
    	2130968748,
    	2130968749,
    	2130968755,
    	2130968776,
    	2130968792,
    	2130969081,
    	2130969088,
    	2130970089
    };
    public static final int[] attrsSet18 = {
    	2130969029,
    	2130969031,
    	2130969032,
    	2130969034,
    	2130969327
    };
    /**
     * Both values also appear in attrsSet17, at its sixth and last positions.
     */
    public static final int[] attrsSet19 = {
    	2130968755,
    	2130970089
    };
    /**
     * This pair is also present in attrsSet03, attrsSet05, attrsSet12, attrsSet13, attrsSet14,
     * attrsSet28, attrsSet29 and attrsSet32.
     */
    public static final int[] attrsSet20 = {
    	2130969722,
    	2130969733
    };
    public static final int[] attrsSet21 = {
    	2130969007,
    	2130969818
    };
    public static final int[] attrsSet22 = {
    	16843958,
    	16844144,
    	16844159,
    	2130969193,
    	2130969406
    };
    /**
     * Its last two values also close attrsSet22.
     */
    public static final int[] attrsSet23 = {
    	16842804,
    	16844159,
    	2130969406
    };
    public static final int[] attrsSet24 = {
    	2130969426,
    	2130969428,
    	2130969575,
    	2130969830,
    	2130969993
    };
    public static final int[] attrsSet25 = {
    	2130969465
    };
    public static final int[] attrsSet26 = {
    	2130968707
    };
    /**
     * Ten entries from 2130968964 to 2130968974, skipping only 2130968969, which appears in
     * attrsSet12.
     */
    public static final int[] attrsSet27 = {
    	2130968964,
    	2130968965,
    	2130968966,
    	2130968967,
    	2130968968,
    	2130968970,
    	2130968971,
    	2130968972,
    	2130968973,
    	2130968974
    };
    /**
     * Eight entries: the first five repeat the opening of attrsSet03, followed by 2130968963 and
     * the attrsSet20 pair.
     */
    public static final int[] attrsSet28 = {
    	16843039,
    	16843040,
    	16843840,
    	2130968673,
    	2130968701,
    	2130968963,
    	2130969722,
    	2130969733
    };
    public static final int[] attrsSet29 = {
    	16843039,
    	2130968613,
    	2130968640,
    	2130968670,
    	2130968673,
    	2130968674,
    	2130969062,
    	2130969492,
    	2130969722,
    	2130969733
    };
    public static final int[] attrsSet30 = {
    	2130970115
    };
    public static final int[] attrsSet31 = {
    	2130969946
    };
    /**
     * Seventy-five entries, the largest array here; like most sets it includes the pair held by
     * attrsSet20.
     */
    public static final int[] attrsSet32 = {
    	16842766,
    	16842906,
    	16843039,
    	16843071,
    	16843088,
    	16843095,
    	16843098,
    	2130968726,
    	2130968727,
    	2130968728,
    	2130968729,
    	2130968730,
    	2130968731,
    	2130968732,
    	2130968733,
    	2130968734,
    	2130968735,
    	2130968736,
    	2130968975,
    	2130968976,
    	2130968977,
    	2130968978,
    	2130968979,
    	2130968980,
    	2130968983,
    	2130968984,
    	2130969068,
    	2130969069,
    	2130969070,
    	2130969071,
    	2130969072,
    	2130969073,
    	2130969074,
    	2130969075,
    	2130969082,
    	2130969083,
    	2130969084,
    	2130969085,
    	2130969086,
    	2130969087,
    	2130969089,
    	2130969090,
    	2130969099,
    	2130969221,
    	2130969222,
    	2130969223,
    	2130969224,
    	2130969232,
    	2130969233,
    	2130969234,
    	2130969235,
    	2130969236,
    	2130969609,
    	2130969610,
    	2130969611,
    	2130969612,
    	2130969613,
    	2130969624,
    	2130969625,
    	2130969626,
    	2130969642,
    	2130969643,
    	2130969644,
    	2130969722,
    	2130969733,
    	2130969797,
    	2130969798,
    	2130969799,
    	2130969800,
    	2130969801,
    	2130969802,
    	2130969803,
    	2130969835,
    	2130969836,
    	2130969837
    };
    /**
     * Three entries; its first value also opens attrsSet05 and attrsSet23.
     */
    public static final int[] attrsSet33 = {
    	16842804,
    	2130969077,
    	2130969078
    };
    
}
