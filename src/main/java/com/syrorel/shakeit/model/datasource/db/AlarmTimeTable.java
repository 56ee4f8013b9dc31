/*
 * Converts one alarm between its database columns and a Java object. Columns pairs each constant
 * with the column-name string used as the key. AlarmInfo carries one alarm's values.
 * getContentValues turns the fields into a ContentValues for writing. setColumnValues goes the
 * other way: it fills one field from a string value, chosen by its Columns key, so a reader calls
 * it once per column it has.
 */
package com.syrorel.shakeit.model.datasource.db;

import android.content.ContentValues;

import java.io.Serializable;

public class AlarmTimeTable {
    /**
     * Each constant's string is the column key used in getContentValues, and the constant itself
     * is the key matched in setColumnValues, so renaming a string changes which stored column is
     * written.
     */
    enum Columns {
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

        String val;

        Columns(String val) {
            this.val = val;
        }

        String getValue() {
            return val;
        }
    }

    /**
     * All flags such as isActive, isRing and isHomeButtonDisabled are held as ints rather than
     * booleans, matching how setColumnValues parses them.
     */
    public static class AlarmInfo implements Serializable {
        public int id;
        public int isActive;
        public String dayOfWeek;
        public int hour;
        public int min;
        public int isRing;
        public int isVibe;
        public String phoneNumber;
        public int dismissType;
        public int dismissDifficulty;
        public String ringTone;
        public int ringToneVolume;
        public String title;
        public int isHomeButtonDisabled;

        /**
         * Puts every column except Id, so the returned map never carries the row key; an update
         * must select the row some other way. A null String field is put as a null value, not
         * skipped.
         */
        ContentValues getContentValues() {
            ContentValues values = new ContentValues();
            values.put(Columns.IsActive.getValue(), this.isActive);
            values.put(Columns.DayOfWeek.getValue(), this.dayOfWeek);
            values.put(Columns.Hour.getValue(), this.hour);
            values.put(Columns.Min.getValue(), this.min);
            values.put(Columns.IsRing.getValue(), this.isRing);
            values.put(Columns.IsVibe.getValue(), this.isVibe);
            values.put(Columns.PhoneNumber.getValue(), this.phoneNumber);
            values.put(Columns.DismissType.getValue(), this.dismissType);
            values.put(Columns.DismissDifficulty.getValue(), this.dismissDifficulty);
            values.put(Columns.RingTone.getValue(), this.ringTone);
            values.put(Columns.RingToneVolume.getValue(), this.ringToneVolume);
            values.put(Columns.Title.getValue(), this.title);
            values.put(Columns.IsHomeButtonDisabled.getValue(), this.isHomeButtonDisabled);
            return values;
        }

        /**
         * Int columns go through Integer.valueOf, so a null or non-numeric value throws
         * NumberFormatException; for example key Hour with "7" sets hour to 7, but "7.0" throws. A
         * key that matches no branch, including null since Columns.Id.equals(null) is false,
         * leaves every field unchanged.
         */
        void setColumnValues(Columns key, String value) {
            if (Columns.Id.equals(key)) {
                this.id = Integer.valueOf(value);
            }
            else if (Columns.IsActive.equals(key)) {
                this.isActive = Integer.valueOf(value);
            }
            else if (Columns.DayOfWeek.equals(key)) {
                this.dayOfWeek = value;
            }
            else if (Columns.Hour.equals(key)) {
                this.hour = Integer.valueOf(value);
            }
            else if (Columns.Min.equals(key)) {
                this.min = Integer.valueOf(value);
            }
            else if (Columns.IsRing.equals(key)) {
                this.isRing = Integer.valueOf(value);
            }
            else if (Columns.IsVibe.equals(key)) {
                this.isVibe = Integer.valueOf(value);
            }
            else if (Columns.PhoneNumber.equals(key)) {
                this.phoneNumber = value;
            }
            else if (Columns.DismissType.equals(key)) {
                this.dismissType = Integer.valueOf(value);
            }
            else if (Columns.DismissDifficulty.equals(key)) {
                this.dismissDifficulty = Integer.valueOf(value);
            }
            else if (Columns.RingTone.equals(key)) {
                this.ringTone = value;
            }
            else if (Columns.RingToneVolume.equals(key)) {
                this.ringToneVolume = Integer.valueOf(value);
            }
            else if (Columns.Title.equals(key)) {
                this.title = value;
            }
            else if (Columns.IsHomeButtonDisabled.equals(key)) {
                this.isHomeButtonDisabled = Integer.valueOf(value);
            }
        }
    }
}
