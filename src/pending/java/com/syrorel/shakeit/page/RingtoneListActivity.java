package com.syrorel.shakeit.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.model.AsyncDataLoader;
import com.syrorel.shakeit.model.datamanager.RingtoneInfoManager;
import com.syrorel.shakeit.model.dto.RingtoneInfoDto;
import com.syrorel.shakeit.ui.layout.RingtoneListView;

import java.util.ArrayList;

/**
 * 알람 음성 선택을 위한 RingtoneListView가 들어가는 Activity 클래스.
 * RingtoneInfoManager에서 받은 음성 목록을 RingtoneListView에 넘긴다.
 */
public class RingtoneListActivity extends ActivityBase {

	private RingtoneListView mListView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ringtone_list);

		// Must be looked up before the async load, because its callback uses mListView.
		mListView = (RingtoneListView)findViewById(R.id.activity_ringtone_list_listview);
		// 모든 음성 파일을 읽어오는 부분
		RingtoneInfoManager.getsInstance().getRingtoneList(new AsyncDataLoader.OnDataLoadListener<ArrayList<RingtoneInfoDto>>() {
			@Override
			public void OnDataLoad(ArrayList<RingtoneInfoDto> results) {
				// The list is filled first and the adapter is attached afterwards, inside the load
				// callback.
				mListView.addList(results);
				mListView.setAdapter();
			}
		});

		mListView.setUserActionListener(new RingtoneListView.UserActionListener() {
			@Override
			public void onItemSelected(RingtoneInfoDto dto) {
				// 리스트에서 사용자가 음성을 선택하면 선택한 음성에 대한 정보를 인자로 넣어서
				// 결과를 돌려준다.
				
				Intent intent = new Intent();
				// The chosen DTO is returned to the caller under the "ringtone_info" key together
				// with RESULT_OK.
				intent.putExtra("ringtone_info", dto);
				setResult(Activity.RESULT_OK, intent);
				finish();

			}
		});

	}

}
