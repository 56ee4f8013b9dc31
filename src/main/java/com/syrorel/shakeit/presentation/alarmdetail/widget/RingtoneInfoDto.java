/*
 * Serializable value holder pairing a ringtone name with its path.
 */
package com.syrorel.shakeit.presentation.alarmdetail.widget;

import java.io.Serializable;

public class RingtoneInfoDto implements Serializable {

  public static final long serialVersionUID = 3578501558174667655L;

  public String name;
  public String path;
}
