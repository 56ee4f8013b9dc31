/*
 * Shows the saved alarms in a list under a bottom-left satellite menu, and covers both with an
 * intro layer on a fresh start. Rows load asynchronously from AlarmInfoManager. Row actions update
 * the system alarm through AlarmSettingManager before saving the change in the background. Adding
 * or editing opens AlarmActivity with a request code, and onActivityResult merges the returned dto
 * into the list.
 */
package com.syrorel.shakeit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.common.Constants;
import com.syrorel.shakeit.common.SleepTask;
import com.syrorel.shakeit.model.AsyncDataLoader;
import com.syrorel.shakeit.model.datamanager.AlarmInfoManager;
import com.syrorel.shakeit.model.datamanager.AlarmSettingManager;
import com.syrorel.shakeit.model.dto.AlarmInfoDto;
import com.syrorel.shakeit.page.ActivityBase;
import com.syrorel.shakeit.page.AlarmActivity;
import com.syrorel.shakeit.page.SettingActivity;
import com.syrorel.shakeit.ui.layout.AlarmListView;
import com.syrorel.shakeit.ui.layout.CustomSatelliteMenu;
import com.rampo.updatechecker.UpdateChecker;

import java.util.ArrayList;

import org.codechimp.apprater.AppRater;

public class MainActivity extends ActivityBase{
	
	private AlarmListView mListView = null;
	private CustomSatelliteMenu mMenu = null;
	private FrameLayout.LayoutParams mMenuLayout = null;
	private FrameLayout mRootLayout = null;
	private RelativeLayout mIntroLayer	= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Must follow setContentView, since it finds views in the inflated layout, and must come
		// before the intro code, which adds into mRootLayout.
		createLayout();
		
        new UpdateChecker(this);
        UpdateChecker.start();
		AppRater.app_launched(this);
			
		// Null only on a fresh start, so a recreation such as after rotation skips the intro.
		if(savedInstanceState == null){
			mIntroLayer = (RelativeLayout) ((LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE )).inflate(R.layout.intro_layer, null, false);
			mIntroLayer.setLayoutParams( new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) );
			// bringToFront lifts the layer over the list and menu, so it covers the screen until
			// SleepTask completes.
			mRootLayout.addView(mIntroLayer, 0);
			mIntroLayer.bringToFront();
			SleepTask task = SleepTask.newInstance();
			task.setSleepTaskListener(new SleepTask.SleepTaskListener() {
				@Override
				public void onSleepTaskCompleted() {
					mIntroLayer.setVisibility( View.GONE );
				}
			});
			// The listener set above hides the layer once the task reports completion.
			task.execute( 1500 );
		}
		initLayout();
	}

	private void createLayout() {
		mRootLayout = (FrameLayout)findViewById(R.id.activity_main_root_layout);
		mListView = (AlarmListView) findViewById( R.id.activity_main_listview );
		mListView.setUserActionListener( new AlarmListView.UserActionListener() {
			
			@Override
			public void onItemSelected(AlarmInfoDto dto) {
				Intent i = new Intent( MainActivity.this, AlarmActivity.class );
				i.putExtra( Constants.EXTRA_NAME_ALARM_INFO, dto );
				startActivityForResult( i, Constants.REQUEST_CODE_ALARM_MODIFY );
			}
			
			@Override
			public void onItemDeleted(AlarmInfoDto dto) {
				// Cancel builds the same PendingIntent key from the dto id, so no broadcast fires
				// for the removed row; the delete then runs in the background with a null
				// listener.
				AlarmSettingManager.getInstance().cancelAlarm( dto );
				AlarmInfoManager.getInstance().deleteAlarmInfo( null, dto.id );
			}
			
			@Override
			public void onChangeActiveState(AlarmInfoDto dto, boolean isActive) {
				// Cancelling and then setting replaces any pending broadcast for this id with one
				// built from the current dto; the new flag is saved afterwards without waiting for
				// a result.
				AlarmSettingManager.getInstance().cancelAlarm( dto );
				AlarmSettingManager.getInstance().setAlarm( dto );
				AlarmInfoManager.getInstance().changeActiveStatus( null, dto.id, isActive );
			}
		});
		
		mMenu = new CustomSatelliteMenu( this );
		mMenuLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		mMenuLayout.gravity = Gravity.LEFT | Gravity.BOTTOM;
		mMenu.setLayoutParams( mMenuLayout );
		// Added after the list, so the menu draws above it.
		mRootLayout.addView( mMenu );
	}
	
	private void initLayout() {
		// The list stays empty until this callback runs on the main thread after the background
		// query.
		AlarmInfoManager.getInstance().getAlarmInfoList( (new AsyncDataLoader.OnDataLoadListener<ArrayList<AlarmInfoDto>>() {
			@Override
			public void OnDataLoad(ArrayList<AlarmInfoDto> data) {
				mListView.addList( data );
				mListView.setAdapter();
			}
		} ) );
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only RESULT_OK changes the list; an add appends the returned dto, and a modify hands it
		// to changeData.
		if( Constants.REQUEST_CODE_ALARM_ADD == requestCode ){
			if( Activity.RESULT_OK == resultCode ){
				AlarmInfoDto dto = (AlarmInfoDto)data.getSerializableExtra( Constants.EXTRA_NAME_ALARM_INFO );
				mListView.add( dto );
				mListView.notifyDataSetChanged();
			}
		}else if( Constants.REQUEST_CODE_ALARM_MODIFY == requestCode ){
			if( Activity.RESULT_OK == resultCode ){
				AlarmInfoDto dto = (AlarmInfoDto)data.getSerializableExtra( Constants.EXTRA_NAME_ALARM_INFO );
				mListView.changeData( dto );
				mListView.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		
		if( null == outState ){
			outState = new Bundle();
		}
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		
		// Set again on every resume, replacing the previous listener.
		mMenu.setUserActionListener( new CustomSatelliteMenu.UserActionListener() {
			
			@Override
			public void onAddClick() {
				Intent i = new Intent( MainActivity.this, AlarmActivity.class );
				startActivityForResult( i, Constants.REQUEST_CODE_ALARM_ADD );
			}
			
			@Override
			public void onSettingClick() {
				Intent i = new Intent( MainActivity.this, SettingActivity.class );
				startActivity(i);
			}
			
			@Override
			public void onRatingClick() {
				Intent i = new Intent(Intent.ACTION_VIEW);
			    i.setData(Uri.parse(ShakeItApp.sMarketType.getUrl()));
			    startActivity(i);
			}
			
			@Override
			public void onHomeClick() {
				Intent i = new Intent(Intent.ACTION_VIEW);
			    i.setData(Uri.parse( Constants.URL_HOMEPAGE ));
			    startActivity(i);
			}

			@Override
			public void onShareClick() {
				 Intent shareIntent = new Intent(Intent.ACTION_SEND);
			     shareIntent.setType("text/plain");
			     // The shared text is the introduction string and the store link from
			     // ShakeItApp.sMarketType, separated by a newline.
			     shareIntent.putExtra(Intent.EXTRA_TEXT, MainActivity.this.getString( R.string.common_string_introduce ) + "\n" + ShakeItApp.sMarketType.getUrl() );
			     startActivity(Intent.createChooser( shareIntent, MainActivity.this.getString( R.string.common_string_share ) ));
			}
		});
		
		// mIntroLayer stays non-null after it is hidden, so this only matters while the intro is
		// still showing.
		if( null != mIntroLayer ){
			mIntroLayer.bringToFront();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();

	}

	
}
