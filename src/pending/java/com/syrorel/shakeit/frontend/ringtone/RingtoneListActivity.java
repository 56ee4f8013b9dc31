/*
 * Lets the user pick an alarm ringtone and returns its code to the caller. onCreate wires the
 * toolbar and a filter box, then loads the list at once if read-storage permission is granted, or
 * requests it with code 100 and waits for onRequestPermissionsResult. Each filter change calls
 * loadRingtones again; it builds the built-in entries, reads the media store and hands the results
 * to an asynchronous chain that ends in showRingtones. A tap in the list reaches
 * onRingtoneSelected, which sets RESULT_OK with the code and finishes; the home button finishes
 * with RESULT_CANCELED instead.
 */
package com.syrorel.shakeit.frontend.ringtone;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.BaseAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.alarm.core.data.ringtone.model.RingtoneInfo;
import app.alarm.core.data.ringtone.source.MediaStoreRepository;
import app.alarm.core.util.StringResolver;
import c.k.d.o.o;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.frontend.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import v.c.k;

public class RingtoneListActivity extends BaseActivity {

    /**
     * loadRingtones adds each subscription here through b, and onDestroy disposes them.
     */
    public v.c.t.a disposables = new v.c.t.a();

    public RingtoneListView ringtoneListView = null;


    public static Intent createIntent(Context context){
        return new Intent(context, RingtoneListActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ringtone_list);

        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        if(getSupportActionBar() != null){
            getSupportActionBar().n(true);
            getSupportActionBar().q(R.string.label_alarm_music);
        }

        final EditText input = findViewById(R.id.input);
        ringtoneListView = findViewById(R.id.activity_ringtone_list_listview);
        // Row taps come back to onRingtoneSelected, which ends this screen with the chosen code.
        ringtoneListView.listener = this::onRingtoneSelected;

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null or empty text becomes the empty filter, which every title contains, so
                // clearing the box restores the full list; every keystroke reloads.
                if(TextUtils.isEmpty(s)) {
                    applyFilter("");
                }else {
                    applyFilter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // If the permission is not granted, nothing is loaded here; the request below uses code
        // 100, which onRequestPermissionsResult matches.
        if (r.i.f.a.a(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadRingtones("");
        } else {
            r.i.e.a.o(this, new String[]{permission.READ_EXTERNAL_STORAGE}, 100);
        }
    }

    /**
     * The four built-in tones come first, each kept only when its title contains the filter, which
     * is case-sensitive. For example, "" keeps all four, while "X" drops any title without a
     * capital X. The media-store entries are then read and passed, with the filter and the
     * built-in list, to the chain below.
     */
    @SuppressLint("CheckResult")
    public final void loadRingtones(final String filter){
        List<RingtoneInfo> ringtones = new ArrayList<RingtoneInfo>();
        RingtoneInfo ringtone = new RingtoneInfo("code_ringtone_default1", StringResolver.INSTANCE.getString(R.string.label_default_ringtone));
        if(ringtone.title.contains(filter)) ringtones.add(ringtone);
        ringtone = new RingtoneInfo("code_ringtone_default2", StringResolver.INSTANCE.getString(R.string.label_default_ringtone2));
        if(ringtone.title.contains(filter)) ringtones.add(ringtone);
        ringtone = new RingtoneInfo("code_ringtone_default3", StringResolver.INSTANCE.getString(R.string.label_default_ringtone3));
        if(ringtone.title.contains(filter)) ringtones.add(ringtone);
        ringtone = new RingtoneInfo("code_ringtone_default4", StringResolver.INSTANCE.getString(R.string.label_default_ringtone4));
        if(ringtone.title.contains(filter)) ringtones.add(ringtone);

        // Local audio files from the media store
        MediaStoreRepository repository = MediaStoreRepository.INSTANCE;
        Cursor cursor = null;
        List<RingtoneInfo> localRingtones = new ArrayList<RingtoneInfo>();
        // Only the path and title columns are read; the path becomes the entry's code, so a chosen
        // local tone is returned by its file path.
        String[] projection = {"_data", "title"};
        try {
            // The query runs on the thread that called loadRingtones, before the chain is built,
            // with rows sorted by title ascending.
            cursor = repository.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, "title ASC");
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex("_data");
                int titleIndex = cursor.getColumnIndex("title");
                do {
                    String data = cursor.getString(dataIndex);
                    String title = cursor.getString(titleIndex);
                    localRingtones.add(new RingtoneInfo(data, title));
                } while (cursor.moveToNext());
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Each local entry is checked with o.z1 against the filter, and the built-in list is
        // handed to c.k.d.o.d; the result goes to showRingtones, and any error is only printed.
        v.c.t.b disposable = k.i(localRingtones)
                .d(item -> o.z1(filter, item))
                .r()
                .k(new c.k.d.o.d(ringtones))
                .q(v.c.b0.a.b)
                .l(v.c.s.a.a.a())
                .o(this::showRingtones, Throwable::printStackTrace);
        // Kept so that onDestroy can dispose it; every reload adds another one.
        disposables.b(disposable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home returns RESULT_CANCELED, so the caller gets no ringtone; super is still called
        // afterwards.
        if (android.R.id.home == item.getItemId()) {
            setResult(RESULT_CANCELED);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void applyFilter(final String filter){
        loadRingtones(filter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 100 is handled; a denied request, or one with empty results, closes the
        // screen.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadRingtones("");
            } else {
                finish();
            }
        }
    }

    public void showRingtones(List<RingtoneInfo> ringtones) throws Exception {
        RingtoneListView view = ringtoneListView;
        view.ringtones = ringtones;
        // The adapter reads the view's ringtones field, so after the first call, replacing the
        // list and notifying is enough.
        if(view.listView.getAdapter() == null) {
            view.listView.setAdapter(view.new RingtoneAdapter());
        } else {
            ((BaseAdapter)view.listView.getAdapter()).notifyDataSetChanged();
        }
    }

    public void onRingtoneSelected(RingtoneInfo ringtone){
        Intent intent = new Intent();
        // The caller receives only the code under "ringtone_info": either a built-in key such as
        // code_ringtone_default1 or a media file path.
        intent.putExtra("ringtone_info", ringtone.code);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Disposes every subscription stored by loadRingtones before the activity is torn down.
        this.disposables.dispose();
        super.onDestroy();
    }

}
