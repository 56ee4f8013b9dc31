/*
 * Loads ringtone data through AsyncDataLoader tasks, whose doTask builds RingtoneInfoDto values
 * for the given OnDataLoadListener. The list loader copies every external audio entry from
 * ContentResolverManager. The single loader looks up one stored path. When no title is found for
 * that path, it also clears the ringtone of alarm id through DbManager. Both loaders call the
 * no-argument ContentResolverManager.getInstance, so getInstance(Context) must have run earlier.
 */
package com.syrorel.shakeit.model.datamanager;

import com.syrorel.shakeit.model.AsyncDataLoader;
import com.syrorel.shakeit.model.AsyncDataLoader.OnDataLoadListener;
import com.syrorel.shakeit.model.datasource.contentresolver.ContentResolverManager;
import com.syrorel.shakeit.model.datasource.contentresolver.ContentResolverManager.RingtoneInfo;
import com.syrorel.shakeit.model.datasource.db.AlarmTimeTable.AlarmInfo;
import com.syrorel.shakeit.model.datasource.db.DbManager;
import com.syrorel.shakeit.model.dto.RingtoneInfoDto;

import java.util.ArrayList;

public class RingtoneInfoManager {
	private static RingtoneInfoManager sInstance = null;

	/**
	 * Creates the shared instance lazily under a class lock; the manager has no fields of its own,
	 * so every caller gets the same stateless object.
	 */
	public static RingtoneInfoManager getsInstance(){
		if(sInstance == null){
			synchronized(RingtoneInfoManager.class){
				if(sInstance == null){
					sInstance = new RingtoneInfoManager();
				}
			}
		}
		
		return sInstance;
	}
	
	public void getRingtoneList(OnDataLoadListener<ArrayList<RingtoneInfoDto>> l){
	    new RingtoneListLoader(l).execute();
	}
	
	/**
	 * id names the alarm row to update if path no longer resolves to a titled audio file; each
	 * call starts a new task.
	 */
	public void getRingtone(OnDataLoadListener<RingtoneInfoDto> l, String path, long id){
        new RingtoneLoader(l, path, id).execute();
    }

    private class RingtoneListLoader extends AsyncDataLoader<ArrayList<RingtoneInfoDto>> {

        public RingtoneListLoader(OnDataLoadListener<ArrayList<RingtoneInfoDto>> l) {
            super(l);
        }

        @Override
        protected ArrayList<RingtoneInfoDto> doTask() {
            ArrayList<RingtoneInfoDto> result = new ArrayList<RingtoneInfoDto>();
            // Entries are copied field by field into new DTOs, so the result holds no RingtoneInfo
            // objects from the content layer.
            ArrayList<RingtoneInfo> fromList = ContentResolverManager.getInstance().getRingtoneList();
            
            for(RingtoneInfo from : fromList){
                result.add(convert2Dto(from));
            }
            
            return result;
        }

        private RingtoneInfoDto convert2Dto(RingtoneInfo object) {
            RingtoneInfoDto result = new RingtoneInfoDto();

            result.path = object.path;
            result.name = object.name;

            return result;
        }
    }
    
    private class RingtoneLoader extends AsyncDataLoader<RingtoneInfoDto> {

        private String path;
        private long id;

        public RingtoneLoader(OnDataLoadListener<RingtoneInfoDto> l, String path, long id) {
            super(l);
            this.path = path;
            this.id = id;
        }

        @Override
        protected RingtoneInfoDto doTask() {
            RingtoneInfoDto result;
            
            // A null path means no ringtone was chosen: return a DTO with null fields, without
            // querying the content resolver or the database.
            if(path == null){
                result = new RingtoneInfoDto();
                result.name = null;
                result.path = null;
            }else{
                RingtoneInfo ri = ContentResolverManager.getInstance().getRingtone(path);
                
                // The stored ringtone no longer exists: clear it from the alarm
                if(ri.name == null){
                    // A row can match with a null title, so path is cleared as well, giving the
                    // listener the same all-null shape as the no-ringtone case.
                    ri.path = null;
                    
                    // Reads the alarm row, sets only its ringTone to null and writes the whole row
                    // back under the same id.
                    AlarmInfo ai = DbManager.getInstance().select(id);
                    ai.ringTone = null;
                    DbManager.getInstance().update(id, ai);
                }
                
                result = convert2Dto(ri);
            }
            
            return result;
        }

        private RingtoneInfoDto convert2Dto(RingtoneInfo object) {
            RingtoneInfoDto result = new RingtoneInfoDto();

            result.path = object.path;
            result.name = object.name;
            
            return result;
        }
    }
}
