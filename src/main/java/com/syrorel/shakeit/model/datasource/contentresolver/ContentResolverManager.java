/*
 * Reads device content through the Android ContentResolver: external audio files offered as
 * ringtones, one audio file looked up by its stored path, and the phone number behind a contact
 * Uri. One process-wide instance keeps the Context passed on first creation. getInstance(Context)
 * must run before the no-argument getInstance is used, because that overload only returns the
 * field and yields null otherwise. Each query method closes its cursor before returning and turns
 * a null or empty cursor into an empty or null result.
 */
package com.syrorel.shakeit.model.datasource.contentresolver;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.MediaStore;

import java.util.ArrayList;

public class ContentResolverManager {

	/**
	 * Set only by getInstance(Context); later calls keep the first Context and ignore the one they
	 * pass.
	 */
	private static ContentResolverManager sInstance = null;
	private Context mContext = null;

	private ContentResolverManager(Context context) {
		mContext = context;
	}

	public static ContentResolverManager getInstance() {
		return sInstance;
	}

	public static ContentResolverManager getInstance(Context context) {
		if (sInstance == null) {
			synchronized (ContentResolverManager.class) {
				if (sInstance == null) {
					sInstance = new ContentResolverManager(context);
				}
			}
		}

		return sInstance;
	}

	/**
	 * Builds one RingtoneInfo per external audio row, sorted by title with locale-aware ascending
	 * collation. The DATA column fills path and the TITLE column fills name. A null cursor or zero
	 * rows gives an empty list, not null.
	 */
	public ArrayList<RingtoneInfo> getRingtoneList() {
		ArrayList<RingtoneInfo> result = new ArrayList<RingtoneInfo>();

		String[] proj = { MediaStore.Audio.Media.DATA,
		        MediaStore.Audio.Media.TITLE };

		String sortOrderDESC = "title COLLATE LOCALIZED"
				+ " ASC";

		Cursor cursor = mContext.getContentResolver().query(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj, null, null,
				sortOrderDESC);

		if ((cursor != null) && (cursor.moveToFirst())) {
			int titleCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
			int fileNameCol = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
			
			do {
				String title = cursor.getString(titleCol);
				String fileName = cursor.getString(fileNameCol);
				
				RingtoneInfo ringtoneInfo = new RingtoneInfo();
				ringtoneInfo.path = title;
				ringtoneInfo.name = fileName;
				result.add(ringtoneInfo);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		return result;
	}
	
	/**
	 * Returns a RingtoneInfo whose fields stay null when no row's DATA equals path, which lets
	 * callers detect a file that is gone. If several rows match, each overwrites the previous one,
	 * so the last row in title order wins.
	 */
	public RingtoneInfo getRingtone(String path) {
        RingtoneInfo result = new RingtoneInfo();
        
        String[] proj = { MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE };

        String sortOrderDESC = "title COLLATE LOCALIZED"
                + " ASC";
        
         String selection = MediaStore.MediaColumns.DATA + "=?";

        Cursor cursor = mContext.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj, selection, new String[]{path},
                sortOrderDESC);

        if ((cursor != null) && (cursor.moveToFirst())) {
            int titleCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            int fileNameCol = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
            
            do {
                String title = cursor.getString(titleCol);
                String fileName = cursor.getString(fileNameCol);
                
                result.path = title;
                result.name = fileName;
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return result;
    }

	/**
	 * Returns the NUMBER value of the first row for contactData, or null when the query gives no
	 * cursor or no rows.
	 */
	public String getPhoneNumber(Uri contactData) {
	    String result = null;
	    
	    Cursor cursor = mContext.getContentResolver().query(contactData, 
	            new String[] { CommonDataKinds.Phone.NUMBER },null,null,null);
	    
	    if(cursor != null && cursor.moveToFirst()){
	        result = cursor.getString(0);
	    }
	    
	    if(cursor != null){
	        cursor.close();
	    }
	    return result;
	}
	
	/**
	 * Non-static inner class, so instances can only be created through a ContentResolverManager
	 * instance, as the methods above do.
	 */
	public class RingtoneInfo{
	    public String path;
        public String name;   
	}
}
