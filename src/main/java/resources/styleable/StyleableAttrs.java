/*
 * Holds twenty-six int arrays of attribute IDs as static final constants, each assigned exactly
 * once in the static initializer when the class first loads. Every array lists its IDs in strictly
 * ascending numeric order with no repeats, while the same ID may appear in several arrays, so the
 * arrays are independent lists rather than slices of one table.
 */
package resources.styleable;

/**
 * Abstract with only static members, so it cannot be instantiated directly.
 */
public abstract class StyleableAttrs {

  /**
   * Shares 2130968663, 2130968671, 2130969220, 2130969834 and 2130970007 with chipAttrs, and the
   * run 2130968944 to 2130968949 with cardAttrs.
   */
  public static final int[] paletteAttrs;

  public static final int[] windowAttrs;

  public static final int[] disabledAttrs;

  public static final int[] chipAttrs;

  public static final int[] dialogAttrs;

  public static final int[] switchAttrs;

  public static final int[] sliderAttrs;

  public static final int[] fontAttrs;

  public static final int[] toolbarAttrs;

  public static final int[] tabAttrs;

  public static final int[] badgeAttrs;

  public static final int[] stepAttrs;

  public static final int[] menuAttrs;

  public static final int[] listAttrs;

  public static final int[] searchAttrs;

  public static final int[] gridAttrs;

  public static final int[] textAttrs;

  public static final int[] switchTextAttrs;

  public static final int[] layoutAttrs;

  public static final int[] spacingAttrs;

  public static final int[] fontFamilyAttrs;

  public static final int[] inputAttrs;

  public static final int[] cardAttrs;

  public static final int[] scrollAttrs;

  public static final int[] imageAttrs;

  public static final int[] progressAttrs;

  static {

    // Because the fields are final, removing an assignment below or assigning a field twice fails
    // compilation. When adding an ID, place it by value to keep the ascending order; this shifts
    // the position of every later entry in that array.
    paletteAttrs = new int[]{
      2130968663, 2130968671, 2130968672, 2130968944, 2130968945, 2130968946, 2130968947,
      2130968948, 2130968949, 2130968992, 2130969027, 2130969028, 2130969062, 2130969220, 2130969228, 2130969237,
      2130969238, 2130969245, 2130969267, 2130969294, 2130969425, 2130969576, 2130969639, 2130969652, 2130969653,
      2130969829, 2130969834, 2130969992, 2130970007
    };

    // Single-entry array, like disabledAttrs and badgeAttrs.
    windowAttrs = new int[]{16842931};

    disabledAttrs = new int[]{16843071};

    chipAttrs = new int[]{
      2130968663, 2130968671, 2130968835, 2130969220, 2130969834, 2130970007
    };

    dialogAttrs = new int[]{
      16842994, 2130968747, 2130968750, 2130969413, 2130969414, 2130969571, 2130969756,
      2130969774
    };

    switchAttrs = new int[]{
      16843033, 2130969793, 2130969989, 2130969990
    };

    // Built as a local array and then stored; the result is the same as the new int[]{...} form
    // used for the other fields.
    int[] sliderAttrs1 =  {
      16843074, 2130969981, 2130969982, 2130969983
    };
    sliderAttrs = sliderAttrs1;

    fontAttrs = new int[]{
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    // Starts with 16842804, which is also the first entry of fontAttrs, and ends with 2130969183,
    // 2130969193, 2130969878 and 2130969951, the last four entries of inputAttrs.
    toolbarAttrs = new int[]{
      16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130969042,
      2130969043, 2130969044, 2130969045, 2130969047, 2130969048, 2130969049, 2130969050, 2130969066, 2130969144,
      2130969183, 2130969193, 2130969326, 2130969406, 2130969878, 2130969951
    };

    // The largest array; after two eight-digit IDs it runs mostly in consecutive blocks, such as
    // 2130968579 through 2130968591 and 2130970116 through 2130970125.
    tabAttrs = new int[]{
      16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
      2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
      2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
      2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
      2130968616, 2130968628, 2130968629, 2130968630, 2130968631, 2130968653, 2130968719, 2130968739, 2130968740,
      2130968741, 2130968742, 2130968743, 2130968753, 2130968754, 2130968782, 2130968793, 2130968852, 2130968853,
      2130968854, 2130968858, 2130968859, 2130968860, 2130968861, 2130968887, 2130968889, 2130968911, 2130968960,
      2130969024, 2130969025, 2130969026, 2130969030, 2130969035, 2130969055, 2130969056, 2130969059, 2130969060,
      2130969061, 2130969237, 2130969259, 2130969409, 2130969410, 2130969411, 2130969412, 2130969415, 2130969416,
      2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969606, 2130969607,
      2130969608, 2130969638, 2130969640, 2130969660, 2130969662, 2130969663, 2130969664, 2130969715, 2130969716,
      2130969717, 2130969718, 2130969784, 2130969785, 2130969842, 2130969913, 2130969915, 2130969916, 2130969917,
      2130969919, 2130969920, 2130969921, 2130969922, 2130969938, 2130969939, 2130970010, 2130970011, 2130970013,
      2130970014, 2130970096, 2130970116, 2130970117, 2130970118, 2130970119, 2130970120, 2130970121, 2130970122,
      2130970123, 2130970124, 2130970125
    };

    badgeAttrs = new int[]{2130968632};

    stepAttrs = new int[]{
      16843016, 2130968779, 2130968780, 2130968781
    };

    menuAttrs = new int[]{
      16843015, 2130968744, 2130968755, 2130968756
    };

    listAttrs = new int[]{
      16842927, 16842948, 16843046, 16843047, 16843048, 2130969028, 2130969033, 2130969502,
      2130969751
    };

    searchAttrs = new int[]{
      16843436, 16843437
    };

    // Five of its six entries also appear in textAttrs; only 16843232 does not.
    gridAttrs = new int[]{
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    textAttrs = new int[]{
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
      16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968634,
      2130968943, 2130969252, 2130969253, 2130969584, 2130969749, 2130970016
    };

    // Its first entry, 16842926, also appears in tabAttrs.
    switchTextAttrs = new int[]{
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969645,
      2130969822
    };

    // 16843126 is shared with fontFamilyAttrs.
    layoutAttrs = new int[]{
      16843126, 16843465, 2130969594
    };

    spacingAttrs = new int[]{2130969597, 2130969604};

    fontFamilyAttrs = new int[]{
      16842930, 16843126, 16843131, 16843362, 2130969639
    };

    // The opening run 16842901 to 16842907 skips 16842905.
    inputAttrs = new int[]{
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
      16843107, 16843108, 16843692, 16844165, 2130969183, 2130969193, 2130969878, 2130969951
    };

    // Opens with 16842927, which is also the first entry of listAttrs.
    cardAttrs = new int[]{
      16842927, 16843072, 2130968745, 2130968836, 2130968837, 2130968944, 2130968945,
      2130968946, 2130968947, 2130968948, 2130968949, 2130969425, 2130969427, 2130969493, 2130969503, 2130969573,
      2130969574, 2130969639, 2130969829, 2130969832, 2130969833, 2130969992, 2130969996, 2130969997, 2130969998,
      2130969999, 2130970000, 2130970001, 2130970004, 2130970005
    };

    scrollAttrs = new int[]{
      16842752, 16842970, 2130969599, 2130969602, 2130969961
    };

    imageAttrs = new int[]{
      16842964, 2130968673, 2130968674
    };

    // 16842960 also appears in gridAttrs and textAttrs, and 16842994 also appears in dialogAttrs.
    progressAttrs = new int[]{
      16842960, 16842994, 16842995
    };
  }
}
