/*
 * Carries one alarm's settings as public fields, one per alarmtime table column. It also defines
 * the dismiss type and difficulty enums, whose getValue() returns the integer code for each
 * constant.
 */
package com.syrorel.shakeit.model.dto;

import java.io.Serializable;

public class AlarmInfoDto implements Serializable{
	public long id;
	public boolean isActive;
	public String dayOfWeek;
	public int hour;
	public int min;
	public boolean isRing;
	public boolean isVibe;
	public String phoneNumber;
	public AlarmDismissType dismissType;
	public AlarmDismissDifficulty dismissDifficulty;
	
	public String ringTone;
	public int ringToneVolume;

	/**
	 * Only the two enums get defaults. Numbers stay 0, booleans false and strings null until the
	 * caller sets them.
	 */
	public AlarmInfoDto() {
		dismissType = AlarmDismissType.Shake;
		dismissDifficulty = AlarmDismissDifficulty.Easy;
	}

	@Override
	public String toString() {
		return "AlarmInfoDto [id=" + id + ", isActive=" + isActive
				+ ", dayOfWeek=" + dayOfWeek + ", hour=" + hour
				+ ", min=" + min + ", isRing=" + isRing
				+ ", isVibe=" + isVibe + ", phoneNumber="
				+ phoneNumber + ", dismissType=" + dismissType
				+ ", dismissDifficulty=" + dismissDifficulty + ", ringTone="
				+ ringTone + ", volume=" + ringToneVolume + "]";
	}
	
	public enum AlarmDismissType {
		Shake(1),
		Shout(2);
		
		int val;
		AlarmDismissType(int val) {
	        this.val = val;
	    }
		
		public int getValue() {
			return val;
		}
	}
	
	/**
	 * Codes rise with difficulty, from Easy 1 to Hard 3, but the constants are declared in the
	 * opposite order, so ordinal() never equals getValue() here.
	 */
	public enum AlarmDismissDifficulty {
		Hard(3),
		Normal(2),
		Easy(1);
		
		int val;
		AlarmDismissDifficulty(int val) {
	        this.val = val;
	    }
		
		public int getValue() {
			return val;
		}
	}
}
