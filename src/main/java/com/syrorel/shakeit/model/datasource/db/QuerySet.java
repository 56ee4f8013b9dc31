/*
 * Holds the SQL text for the alarmtime table: a select of all rows, a select by id, the full
 * create statement, and ALTER statements that add the dismiss type, dismiss difficulty, ringtone
 * and ringtone volume columns to a table created without them. Column names come from
 * AlarmTimeTable.Columns values, so renaming one there changes every statement here.
 */
package com.syrorel.shakeit.model.datasource.db;

public class QuerySet {
	
	public static final String QUERY_SELECT = "select * from " + "alarmtime";
	/**
	 * Adds one ? placeholder, so QUERY_SELECT_BY_ID needs exactly one bind argument, the row id.
	 */
	private static final String CONDITION_BY_ID = " WHERE " + AlarmTimeTable.Columns.Id.getValue() + "=?";
	public static final String QUERY_SELECT_BY_ID = QUERY_SELECT + CONDITION_BY_ID;
	
	public static final String QUERY_CREATE_ALARMTIME_TABLE =
			"create table " + "alarmtime" + "(" +
					AlarmTimeTable.Columns.Id.getValue() +  " integer primary key autoincrement, " +
					AlarmTimeTable.Columns.IsActive.getValue() +  " integer not null, " +
					AlarmTimeTable.Columns.DayOfWeek.getValue() +  " text not null, " +
					AlarmTimeTable.Columns.Hour.getValue() +  " integer not null, " + 
					AlarmTimeTable.Columns.Min.getValue() +  " integer not null, " + 
					AlarmTimeTable.Columns.IsRing.getValue() +  " integer not null, " + 
					AlarmTimeTable.Columns.IsVibe.getValue() +  " integer not null, " + 
					AlarmTimeTable.Columns.PhoneNumber.getValue() +  " text, " + 
					AlarmTimeTable.Columns.DismissType.getValue() +  " integer not null, " + 
					AlarmTimeTable.Columns.DismissDifficulty.getValue() +  " integer not null, " + 
					AlarmTimeTable.Columns.RingTone.getValue() +  " text, " + 
					AlarmTimeTable.Columns.RingToneVolume.getValue() +  " integer  default \'100\'" + 
			");";
	
	/**
	 * The default '1' here and in the difficulty statement below equals getValue() of Shake and of
	 * Easy in AlarmInfoDto. Existing rows therefore get the same dismiss settings that a new
	 * AlarmInfoDto starts with.
	 */
	public static final String QUERY_ADD_DISMISSTYPE_COLUMN_ROW = "alter table " + "alarmtime" 
			+ " add " + AlarmTimeTable.Columns.DismissType.getValue() + " integer not null default '1';";
	public static final String QUERY_ADD_DISMISSDIFFICULTY_COLUMN_ROW = "alter table " + "alarmtime" 
			+ " add " + AlarmTimeTable.Columns.DismissDifficulty.getValue() + " integer not null default '1';";
	public static final String QUERY_ADD_RINGTONE_COLUMN_ROW = "alter table " + "alarmtime" 
			+ " add " + AlarmTimeTable.Columns.RingTone.getValue() + " text;";
	public static final String QUERY_ADD_RINGTONE_VOLUME_COLUMN_ROW = "alter table " + "alarmtime" 
			+ " add " + AlarmTimeTable.Columns.RingToneVolume.getValue() + " integer not null default '100';";
	
}
