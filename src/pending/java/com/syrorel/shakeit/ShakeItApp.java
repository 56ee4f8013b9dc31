/*
 * Creates the database, content-resolver and alarm-setting singletons with the application context
 * when the process starts, so the no-argument AlarmSettingManager.getInstance used elsewhere does
 * not return null. Also picks which store link the app advertises.
 */
package com.syrorel.shakeit;

import android.app.Application;

import com.syrorel.shakeit.model.datamanager.AlarmSettingManager;
import com.syrorel.shakeit.model.datasource.contentresolver.ContentResolverManager;
import com.syrorel.shakeit.model.datasource.db.DbManager;

public class ShakeItApp extends Application {

	public static final boolean DEVELOPER_MODE = false;
	
	enum MarketType{
		GOOGLE_PLAY("https://play.google.com/store/apps/details?id=com.syrorel.shakeit"),
		NAVER_STORE("http://nstore.naver.com/appstore/web/detail.nhn?productNo=1400018");
		
		private MarketType(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}

		private String url;
	}
	
	/**
	 * The store whose URL MainActivity uses for the rating and share actions.
	 */
	public static MarketType sMarketType = MarketType.GOOGLE_PLAY;
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
	
		init();
	}
	
	private void init(){
        DbManager.getInstance(this);
        ContentResolverManager.getInstance(this);
        AlarmSettingManager.getInstance(this);
	}
}
