/*
 * Gives screens asynchronous access to stored alarms. Each public method creates a fresh
 * AsyncDataLoader subclass and executes it, so the database or contact lookup runs off the main
 * thread. The listener, which may be null, gets the result on the main thread. The loaders convert
 * between the row type AlarmInfo, which keeps flags as 1/0 ints and enums as their numeric values,
 * and AlarmInfoDto, which uses booleans and enum constants. Nothing is cached, so every call reads
 * DbManager again.
 */
package com.syrorel.shakeit.model.datamanager;

import android.net.Uri;

import com.syrorel.shakeit.model.AsyncDataLoader;
import com.syrorel.shakeit.model.AsyncDataLoader.OnDataLoadListener;
import com.syrorel.shakeit.model.datasource.contentresolver.ContentResolverManager;
import com.syrorel.shakeit.model.datasource.db.AlarmTimeTable.AlarmInfo;
import com.syrorel.shakeit.model.datasource.db.DbManager;
import com.syrorel.shakeit.model.dto.AlarmInfoDto;
import com.syrorel.shakeit.model.dto.AlarmInfoDto.AlarmDismissDifficulty;
import com.syrorel.shakeit.model.dto.AlarmInfoDto.AlarmDismissType;

import java.util.ArrayList;

public class AlarmInfoManager{

	private static AlarmInfoManager sInstance = null;
	
	/**
	 * Lazily created singleton that holds no state; the instance only serves as the enclosing
	 * object the inner loaders need.
	 */
	public static AlarmInfoManager getInstance(){
		if(sInstance == null){
			synchronized (AlarmInfoManager.class){
				if(sInstance == null) {
					sInstance = new AlarmInfoManager();
				}
			}
		}
		
		return sInstance;
	}
	
	public void getAlarmInfoList(OnDataLoadListener<ArrayList<AlarmInfoDto>> l){
		// Every call starts its own task, and calls are not coordinated with each other, so a
		// change and a reload issued together can finish in either order.
		new AlarmInfoListLoader( l ).execute();
	}
	
	public void getAlarmInfo(OnDataLoadListener<AlarmInfoDto> l, long id){
		new AlarmInfoLoader( l, id ).execute();
	}
	
	public void changeActiveStatus(OnDataLoadListener<Boolean> l, long id, boolean isActive){
		new ActiveStatusChangeLoader( l, id, isActive ).execute();
	}
	
	public void changeAlarmInfo(OnDataLoadListener<Boolean> l, long id, AlarmInfoDto dto){
		new AlarmInfoChangeLoader( l, id, dto ).execute();
	}
	
	public void deleteAlarmInfo(OnDataLoadListener<Boolean> l, long id){
		new AlarmInfoDeleteLoader( l, id ).execute();
	}

	public void addAlarmInfo(OnDataLoadListener<Long> l, AlarmInfoDto dto){
		new AlarmInfoAddLoader( l, dto ).execute();
	}

	public void getPhoneNumber(OnDataLoadListener<String> l, Uri uri){
		new PhoneNumberLoader( l, uri ).execute();
	}
	
	
	/**
	 * Backs MainActivity's initial list load.
	 */
	private class AlarmInfoListLoader extends AsyncDataLoader<ArrayList<AlarmInfoDto>> {
		
		public AlarmInfoListLoader(OnDataLoadListener<ArrayList<AlarmInfoDto>> l){
			super(l);
		}

		@Override
		protected ArrayList<AlarmInfoDto> doTask() {

			// An empty table gives an empty list; each row is converted on its own.
			ArrayList<AlarmInfo> fromList = DbManager.getInstance().selectAll();
			ArrayList<AlarmInfoDto> result = new ArrayList<AlarmInfoDto>();
			
			for(AlarmInfo from : fromList){
				result.add(convert2Dto(from));
			}
			
			return result;
		}
		
		private AlarmInfoDto convert2Dto(AlarmInfo info){
			AlarmInfoDto result = new AlarmInfoDto();
			result.id = info.id;
			// Only a stored 1 counts as true; 0 or any other value becomes false.
			result.isActive = (1 == info.isActive);
			result.dayOfWeek = info.dayOfWeek;
			result.hour = info.hour;
			result.min = info.min;
			result.isRing = (1 == info.isRing);
			result.isVibe = (1 == info.isVibe);
			result.phoneNumber = info.phoneNumber;
			// Any stored type other than Shake's value, including an unknown one, reads back as
			// Shout.
			result.dismissType = (info.dismissType == AlarmDismissType.Shake.getValue()) ? AlarmDismissType.Shake : AlarmDismissType.Shout;
			// Difficulty falls back to Easy for any value that matches neither Hard nor Normal.
			if(info.dismissDifficulty == AlarmDismissDifficulty.Hard.getValue()){
				result.dismissDifficulty = AlarmDismissDifficulty.Hard;
			}else if(info.dismissDifficulty == AlarmDismissDifficulty.Normal.getValue()){
				result.dismissDifficulty = AlarmDismissDifficulty.Normal;
			}else{
				result.dismissDifficulty = AlarmDismissDifficulty.Easy;	
			}
			result.ringTone = info.ringTone;
			result.ringToneVolume = info.ringToneVolume;
			
			return result;
		}
	}

	private class AlarmInfoLoader extends AsyncDataLoader<AlarmInfoDto> {
		
		private long id = -1;
		
		public AlarmInfoLoader(OnDataLoadListener<AlarmInfoDto> l, long id){
			super(l);
			this.id = id;
		}

		@Override
		protected AlarmInfoDto doTask() {

			AlarmInfo from = DbManager.getInstance().select( id );
			AlarmInfoDto result = convert2Dto(from);
			
			
			return result;
		}
		
		private AlarmInfoDto convert2Dto(AlarmInfo info){
			AlarmInfoDto result = new AlarmInfoDto();
			result.id = info.id;
			result.isActive = (1 == info.isActive);
			result.dayOfWeek = info.dayOfWeek;
			result.hour = info.hour;
			result.min = info.min;
			result.isRing = (1 == info.isRing);
			result.isVibe = (1 == info.isVibe);
			result.phoneNumber = info.phoneNumber;
			result.dismissType = (info.dismissType == AlarmDismissType.Shake.getValue()) ? AlarmDismissType.Shake : AlarmDismissType.Shout;
			if(info.dismissDifficulty == AlarmDismissDifficulty.Hard.getValue()){
				result.dismissDifficulty = AlarmDismissDifficulty.Hard;
			}else if(info.dismissDifficulty == AlarmDismissDifficulty.Normal.getValue()){
				result.dismissDifficulty = AlarmDismissDifficulty.Normal;
			}else{
				result.dismissDifficulty = AlarmDismissDifficulty.Easy;	
			}

			result.ringTone = info.ringTone;
			result.ringToneVolume = info.ringToneVolume;
			
			return result;
		}
	}
	
	/**
	 * Used by MainActivity when a row's active state is toggled.
	 */
	private class ActiveStatusChangeLoader extends AsyncDataLoader<Boolean> {
		
		private long id;
		private boolean isActive;
		
		public ActiveStatusChangeLoader(OnDataLoadListener<Boolean> l, long id, boolean isActive){
			super(l);
			this.id = id;
			this.isActive = isActive;
		}

		@Override
		protected Boolean doTask() {
			
			// Read-modify-write: the whole row is loaded, only isActive is replaced, and the row
			// is written back, so the other columns keep their stored values.
			AlarmInfo info = DbManager.getInstance().select( id );
			info.isActive = isActive ? 1 : 0;
			// Any update result above -1 counts as success, so a result of 0 also yields true.
			return DbManager.getInstance().update( id, info ) > -1;
		}
		
	}
	
	private class AlarmInfoChangeLoader extends AsyncDataLoader<Boolean> {
		
		private long id;
		private AlarmInfoDto dto;
		
		public AlarmInfoChangeLoader(OnDataLoadListener<Boolean> l, long id, AlarmInfoDto dto){
			super(l);
			this.id = id;
			this.dto = dto;
		}

		@Override
		protected Boolean doTask() {
			
			// convert2Info leaves AlarmInfo.id unset; the id argument, not dto.id, selects the row
			// to change.
			AlarmInfo info = convert2Info(dto);
			return DbManager.getInstance().update( id, info ) > -1;
		}
		
		private AlarmInfo convert2Info(AlarmInfoDto dto){
			AlarmInfo result = new AlarmInfo();
			result.isActive = dto.isActive ? 1 : 0;
			result.dayOfWeek = dto.dayOfWeek;
			result.hour = dto.hour;
			result.min = dto.min;
			result.isRing = dto.isRing ? 1 : 0;
			result.isVibe = dto.isVibe ? 1 : 0;
			result.phoneNumber = dto.phoneNumber;
			// The reverse of convert2Dto: a type other than Shake is stored as Shout's value, and
			// a difficulty other than Hard or Normal as Easy's. Calling equals throws if
			// dismissType is null.
			result.dismissType = dto.dismissType.equals( AlarmDismissType.Shake ) ? AlarmDismissType.Shake.getValue() : AlarmDismissType.Shout.getValue();
			if(dto.dismissDifficulty == (AlarmDismissDifficulty.Hard)){
				result.dismissDifficulty = AlarmDismissDifficulty.Hard.getValue();
			}else if(dto.dismissDifficulty == (AlarmDismissDifficulty.Normal)){
				result.dismissDifficulty = AlarmDismissDifficulty.Normal.getValue();
			}else{
				result.dismissDifficulty = AlarmDismissDifficulty.Easy.getValue();	
			}
			result.ringTone = dto.ringTone;
			result.ringToneVolume = dto.ringToneVolume;

			return result;
		}
	}

	/**
	 * MainActivity calls this with a null listener, so it discards the result.
	 */
	private class AlarmInfoDeleteLoader extends AsyncDataLoader<Boolean> {
		
		private long id;
		
		public AlarmInfoDeleteLoader(OnDataLoadListener<Boolean> l, long id){
			super(l);
			this.id = id;
		}

		@Override
		protected Boolean doTask() {
			// Same success rule as updates: any result above -1 is reported as true.
			return DbManager.getInstance().delete( id ) > -1;
		}
	}
	
	private class AlarmInfoAddLoader extends AsyncDataLoader<Long> {
		
		private AlarmInfoDto dto;
		
		public AlarmInfoAddLoader(OnDataLoadListener<Long> l, AlarmInfoDto dto){
			super(l);
			this.dto = dto;
		}

		@Override
		protected Long doTask() {
			
			AlarmInfo info = convert2Info(dto);
			// The listener gets whatever insert returns, unchanged.
			return DbManager.getInstance().insert( info );
		}
		

		private AlarmInfo convert2Info(AlarmInfoDto dto){
			AlarmInfo result 			= new AlarmInfo();
			result.isActive 			= dto.isActive ? 1 : 0;
			result.dayOfWeek 			= dto.dayOfWeek;
			result.hour 				= dto.hour;
			result.min 					= dto.min;
			result.isRing 				= dto.isRing ? 1 : 0;
			result.isVibe 				= dto.isVibe ? 1 : 0;
			result.phoneNumber 			= dto.phoneNumber;
			result.dismissType 			= dto.dismissType.equals( AlarmDismissType.Shake ) ? AlarmDismissType.Shake.getValue() : AlarmDismissType.Shout.getValue();
			if(dto.dismissDifficulty == (AlarmDismissDifficulty.Hard)){
				result.dismissDifficulty = AlarmDismissDifficulty.Hard.getValue();
			}else if(dto.dismissDifficulty == (AlarmDismissDifficulty.Normal)){
				result.dismissDifficulty = AlarmDismissDifficulty.Normal.getValue();
			}else{
				result.dismissDifficulty = AlarmDismissDifficulty.Easy.getValue();	
			}
			result.ringTone 			= dto.ringTone;
			result.ringToneVolume 		= dto.ringToneVolume;
			
			return result;
		}
	}
	
	private class PhoneNumberLoader extends AsyncDataLoader<String> {
		
		private Uri uri;
		
		public PhoneNumberLoader(OnDataLoadListener<String> l, Uri uri){
			super(l);
			this.uri = uri;
		}

		@Override
		protected String doTask() {
			// Delegates to ContentResolverManager, which ShakeItApp first creates with the
			// application context.
			return (ContentResolverManager.getInstance().getPhoneNumber(uri));
		}
		
	}
}
