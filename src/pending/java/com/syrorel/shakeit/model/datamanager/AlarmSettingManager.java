/*
 * Registers and cancels system alarms for AlarmInfoDto entries through AlarmManager. Each alarm is
 * keyed by a broadcast PendingIntent to AlarmReceiver whose request code is the alarm id. The
 * context-taking getInstance must run once, as ShakeItApp does, before the no-argument form
 * returns anything but null. setAlarm also reports how long it is until the next enabled weekday's
 * ring.
 */
package com.syrorel.shakeit.model.datamanager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.syrorel.shakeit.common.Constants;
import com.syrorel.shakeit.model.dto.AlarmInfoDto;
import com.syrorel.shakeit.page.AlarmReceiver;

import java.util.Calendar;

public class AlarmSettingManager {
	
	public class DiffInfo {
		public int days = 0;
		public int hours = 0;
		public int mins = 0;
	}

	private static AlarmSettingManager sInstance = null;
	
	private AlarmManager mAlarmManager = null;
	private Context mContext = null;
	
	private AlarmSettingManager(Context context){
		mContext = context;
		mAlarmManager = ((AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE));
	}
	
	public static AlarmSettingManager getInstance(Context context){
		if(sInstance == null){
			synchronized (AlarmSettingManager.class){
				if(sInstance == null){
					sInstance = new AlarmSettingManager(context);
				}
			}
		}
		
		return sInstance;
	}
	
	public static AlarmSettingManager getInstance(){
		return sInstance;
	}
	
	public DiffInfo setAlarm(AlarmInfoDto dto){
		Calendar fromCal = Calendar.getInstance();
		fromCal.set( Calendar.SECOND, 0);
			
		Calendar cal = Calendar.getInstance();
		cal.set( Calendar.HOUR_OF_DAY, dto.hour );
		cal.set( Calendar.MINUTE, dto.min );
		cal.set( Calendar.SECOND, 0);
	
		// If today's hour:min has already passed or is the current minute, the first trigger moves
		// to tomorrow; after that the alarm repeats every day at that time.
		if(cal.getTimeInMillis() <= System.currentTimeMillis()){
			cal.add(Calendar.DATE, 1);
		}
		mAlarmManager.setRepeating( AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, getPendingIntent(dto));
		
		// advance cal to the next day enabled in dto.dayOfWeek (Sunday first)
		int dayOfWeek = cal.get( Calendar.DAY_OF_WEEK );
		boolean isFound = false;
		for(int i = dayOfWeek; i <= 7; i++){
			if(dto.dayOfWeek.charAt(i - 1) == '1'){
				isFound = true;
				break;
			}
			
			cal.add(Calendar.DATE, 1);
		}
		
		// With no enabled day left this week, the counting restarts at Sunday and keeps adding
		// days from where the first loop stopped.
		if(!isFound){
			for(int i = 0; i < 7; i++){
				if(dto.dayOfWeek.charAt(i) == '1'){
					break;
				}
				
				cal.add(Calendar.DATE, 1);
			}
		}
		
		DiffInfo diffInfo = new DiffInfo();
		// Example: now is Wednesday 10:00, the alarm is at 08:00 and the mask is 1000001. cal
		// starts on Thursday 08:00 (day 5), then skips Thursday and Friday to reach Saturday. The
		// difference from the seconds-zeroed now is 2 days, 22 hours and 0 minutes.
		int diff = (int)(cal.getTime().getTime() - fromCal.getTime().getTime());
		int days = diff / (24 * 60 * 60 * 1000); 
		int hours = (diff - (days * (24 * 60 * 60 * 1000))) / (3600 * 1000);
		int mins = (diff - (days * (24 * 60 * 60 * 1000)) - (hours * (3600 * 1000))) / (60 * 1000);

		diffInfo.days = days;
		diffInfo.hours = hours;
		diffInfo.mins = mins;
		return diffInfo;
	}
	
	public void cancelAlarm(AlarmInfoDto dto){
		mAlarmManager.cancel(getPendingIntent(dto));
	}
	
	public PendingIntent getPendingIntent(AlarmInfoDto dto){
		Intent i = new Intent(mContext.getApplicationContext(), AlarmReceiver.class);
		i.setAction( Constants.ACTION_ALARM );
		i.putExtra(Constants.EXTRA_NAME_ALARM_INFO, dto);
		// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same id.
		// cancelAlarm matches on that id plus the intent's action and component, not on the
		// extras.
		PendingIntent pi = PendingIntent.getBroadcast(mContext, (int)dto.id, i, PendingIntent.FLAG_UPDATE_CURRENT);
		return pi;
	}
}
