/*
 * Lets the user pick a ringtone from a list and hands it back to the caller as an activity result.
 * The list is filled from RingtoneManager once READ_EXTERNAL_STORAGE is granted, either straight
 * away in onCreate or in onRequestPermissionsResult, and a denial finishes the activity. Every
 * change to the search box reloads the list: an empty box fetches all ringtones, any other text
 * runs a name search, and both paths replace the list view's data on success. The home button ends
 * with RESULT_CANCELED.
 */
package com.syrorel.shakeit.component;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.dto.RingtoneInfoDto;
import com.syrorel.shakeit.model.datamanager.RingtoneManager;
import com.syrorel.shakeit.model.datamanager.callback.DataCallback;
import com.syrorel.shakeit.ui.RingtoneListView;

import java.util.ArrayList;

public class RingtoneListActivity extends BaseActivity {
    private EditText searchInput;

    private RingtoneListView ringtoneListView = null;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, RingtoneListActivity.class);
        return intent;
    }

    @Override
    protected void readIntent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ringtone_list);

        setupToolbar();

        searchInput = (EditText) findViewById(R.id.input);

        ringtoneListView = (RingtoneListView) findViewById(R.id.activity_ringtone_list_listview);
        // A row selection ends the screen, returning the chosen DTO under ringtone_info with
        // RESULT_OK.
        ringtoneListView.setUserActionListener(new RingtoneListView.OnRingtoneSelectedListener() {
            @Override
            public void onRingtoneSelected(RingtoneInfoDto data) {
                Intent intent = new Intent();
                intent.putExtra("ringtone_info", data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores the full list; any other text, even one character,
                // triggers a search with the whole current text on each keystroke.
                if (TextUtils.isEmpty(s)) {
                    loadRingtones();
                }
                else {
                    searchRingtones(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Note : 권한이 있는지 확인
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // Note : 음원 리스트 불러오기
            loadRingtones();
        }
        else {
            // Note : 권한설명
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
            }

            // Note : 권한요청
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is usable only after setSupportActionBar; the up arrow enabled here
        // is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.label_alarm_music);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation sets RESULT_CANCELED before finishing; super is still called and its value
        // returned.
        if(android.R.id.home == item.getItemId()){
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadRingtones() {
        // Errors are ignored, so the list keeps whatever it showed before.
        RingtoneManager.getInstance().getRingtones(new DataCallback<ArrayList<RingtoneInfoDto>>() {
            @Override
            public void onSuccess(ArrayList<RingtoneInfoDto> data) {
                ringtoneListView.setData(data);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    private void searchRingtones(String name) {
        // The search text goes after the callback; results replace the list data exactly as a full
        // load does.
        RingtoneManager.getInstance().searchRingtones(new DataCallback<ArrayList<RingtoneInfoDto>>() {
            @Override
            public void onSuccess(ArrayList<RingtoneInfoDto> data) {
                ringtoneListView.setData(data);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        }, name);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 100 matches the request code passed to requestPermissions in onCreate.
            case 100 : {
                // Note : 음원 읽기 권한에 대한 결과가 있다면
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Note : 음원 리스트 불러오기
                    loadRingtones();
                }
                else {
                    // A denial, or an empty grantResults from an interrupted request, closes the
                    // screen without setting a result, so the caller receives RESULT_CANCELED.
                    finish();
                }
                break;
            }
        }
    }
}
