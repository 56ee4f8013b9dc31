/*
 * Edits one alarm. An incoming "alarm_info" extra fills the form for editing; without it, defaults
 * for a new alarm are shown. Confirm builds a fresh AlarmInfoDto from the widgets, stores it
 * through AlarmInfoManager, schedules it through AlarmSettingManager and returns it to the caller
 * as the result. A ringtone preview plays on the alarm stream at the chosen volume. The stream's
 * earlier volume is kept in mPreVolume and written back when the preview stops, when it fails to
 * start, or in onPause.
 */
package com.syrorel.shakeit.page;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.model.AsyncDataLoader;
import com.syrorel.shakeit.model.datamanager.AlarmInfoManager;
import com.syrorel.shakeit.model.datamanager.AlarmSettingManager;
import com.syrorel.shakeit.model.datamanager.RingtoneInfoManager;
import com.syrorel.shakeit.model.dto.AlarmInfoDto;
import com.syrorel.shakeit.model.dto.RingtoneInfoDto;
import com.syrorel.shakeit.ui.item.AlarmSettingBox;
import com.syrorel.shakeit.ui.item.DismissTypeDialog;
import com.syrorel.shakeit.ui.item.DismissTypeSelectBox;
import com.syrorel.shakeit.ui.item.TimeSelectBox;
import com.syrorel.shakeit.utils.CommonUtil;

import java.util.Calendar;

public class AlarmActivity extends ActivityBase {
    private ImageView mConfirm = null;
    private ImageView mCancel = null;
    private DismissTypeSelectBox mAlarmDismissType = null;
    private TimeSelectBox mTime = null;
    private AlarmSettingBox mAlarmSettingBox = null;
    /**
     * Alarm passed in for editing. Null means a new alarm is being created, which decides both the
     * initial form values and whether confirm updates or inserts.
     */
    private AlarmInfoDto originDto = null;

    private AudioManager mAudioManager = null;
    /**
     * Alarm-stream volume captured when a preview starts. It is written back when the preview
     * stops or fails, so previewing does not leave the device volume changed.
     */
    private int mPreVolume = 0;
    /**
     * Non-null only while a preview is set up or playing. stopAlarm and the failure path release
     * it and reset it to null.
     */
    private MediaPlayer mPlayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alarm);

        createLayout();
        initLayout();
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    private void createLayout() {
        mConfirm = (ImageView) findViewById(R.id.activity_alarm_confirm);
        mCancel = (ImageView) findViewById(R.id.activity_alarm_cancel);

        mConfirm.setOnClickListener(mOnClickListener);
        mCancel.setOnClickListener(mOnClickListener);

        mAlarmDismissType = (DismissTypeSelectBox) findViewById(R.id.activity_alarm_alarm_dismiss_type);
        // The dialog opens only when singleTouchChecker() returns false. The chosen type is
        // written back to the select box, which confirm later reads.
        mAlarmDismissType.setUserActionListener(new DismissTypeSelectBox.UserActionListener() {
            @Override
            public void onDismissTypeClick() {
                if (!CommonUtil.singleTouchChecker()) {
                    DismissTypeDialog dialog = new DismissTypeDialog(AlarmActivity.this);
                    dialog.show();
                    dialog.setUserActionListener(new DismissTypeDialog.UserActionListener() {
                        @Override
                        public void onItemSelected(AlarmInfoDto.AlarmDismissType dismissType) {
                            mAlarmDismissType.setDismissType(dismissType);
                        }
                    });
                }
            }
        });

        mTime = (TimeSelectBox) findViewById(R.id.activity_alarm_time);
        mTime.setOnClickListener(mOnClickListener);

        mAlarmSettingBox = (AlarmSettingBox) findViewById(R.id.activity_alarm_alarm_setting_box);
        mAlarmSettingBox.setUserActionListener(mAlarmSettingBoxUserActionListener);
    }

    private void initLayout() {
        originDto = (AlarmInfoDto) getIntent().getSerializableExtra("alarm_info");

        if (originDto != null) {
            mAlarmDismissType.setDismissType(originDto.dismissType);
            mAlarmDismissType.setDifficulty(originDto.dismissDifficulty);

            mTime.setTime(originDto.hour, originDto.min);

            // Two sentinel codes stand for the built-in ringtones and are shown with their
            // localized labels without a lookup. Any other value is resolved asynchronously by
            // path and alarm id.
            if ("code_ringtone_default1".equals(originDto.ringTone)) {
                mAlarmSettingBox.setRingtone(getString(R.string.alarm_set_string_alarm_default_ringtone), originDto.ringTone);
            } else if("code_ringtone_default2".equals(originDto.ringTone)) {
                mAlarmSettingBox.setRingtone(getString(R.string.alarm_set_string_alarm_default_ringtone2), originDto.ringTone);
            } else {
                RingtoneInfoManager.getsInstance().getRingtone(new AsyncDataLoader.OnDataLoadListener<RingtoneInfoDto>() {
                    @Override
                    public void OnDataLoad(RingtoneInfoDto data) {
                        // A lookup that yields no name falls back to the first built-in ringtone,
                        // so the box still holds a playable choice.
                        if (data.name == null) {
                            mAlarmSettingBox.setRingtone(getString(R.string.alarm_set_string_alarm_default_ringtone), "code_ringtone_default1");
                        } else {
                            mAlarmSettingBox.setRingtone(data.name, data.path);
                        }
                    }
                }, originDto.ringTone, originDto.id);
            }
            
            mAlarmSettingBox.setDayOfWeek(originDto.dayOfWeek);
            mAlarmSettingBox.setRing(originDto.isRing);
            mAlarmSettingBox.setVibe(originDto.isVibe);
            mAlarmSettingBox.setMdn(originDto.phoneNumber);
            mAlarmSettingBox.setVolume(originDto.ringToneVolume);
        } else {
            mAlarmDismissType.setDismissType(AlarmInfoDto.AlarmDismissType.Shake);
            mAlarmDismissType.setDifficulty(AlarmInfoDto.AlarmDismissDifficulty.Normal);

            Calendar cal = Calendar.getInstance();
            mTime.setTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
            mAlarmSettingBox.setRingtone(getString(R.string.alarm_set_string_alarm_default_ringtone), "code_ringtone_default1");
            mAlarmSettingBox.setRing(true);
            mAlarmSettingBox.setVibe(true);
        }
    }

    /**
     * Handles the setting box's actions: ringtone picking (request 2), contact picking (request
     * 3), preview start and stop, and live volume changes. Both pickers are answered in
     * onActivityResult.
     */
    private AlarmSettingBox.UserActionListener mAlarmSettingBoxUserActionListener = new AlarmSettingBox.UserActionListener() {
        @Override
        public void onRingtoneClick() {
            if (!CommonUtil.singleTouchChecker()) {
                Intent i = new Intent(AlarmActivity.this, RingtoneListActivity.class);
                startActivityForResult(i, 2);
            }
        }

        @Override
        public void onContactSearchClick() {
            if (!CommonUtil.singleTouchChecker()) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                startActivityForResult(intent, 3);
            }
        }

        @Override
        public void onPreListenClick(boolean isPlay) {
            if (isPlay) {
                startAlarm();
            } else {
                stopAlarm();
            }
        }

        @Override
        public void onVolumeChange(int volume) {
            // Volume changes reach the system alarm stream only while a preview is playing. The
            // percentage is read from the box, e.g. a stream maximum of 7 at 50 gives (int) 3.5 =
            // 3.
            if (mPlayer != null && mPlayer.isPlaying()) {
                int MaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
                mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, (int) ((float) MaxVolume * (mAlarmSettingBox.getVolume() / 100f)), 0);
            }
        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!CommonUtil.singleTouchChecker()) {

                // Confirm needs at least one day selected. The seven-character day string
                // "0000000" means no day is set, and it only shows a warning without saving.
                if (v.getId() == mConfirm.getId()) {
                    final AlarmInfoDto dto = new AlarmInfoDto();
                    dto.isActive = true;
                    dto.dayOfWeek = mAlarmSettingBox.getDayOfWeek();

                    if ("0000000".equals(dto.dayOfWeek)) {
                        Toast.makeText(AlarmActivity.this, getString(R.string.alarm_set_string_alarm_set_warning), Toast.LENGTH_SHORT).show();
                    } else {
                        dto.hour = mTime.getHour();
                        dto.min = mTime.getMin();
                        dto.isRing = mAlarmSettingBox.isRing();
                        dto.isVibe = mAlarmSettingBox.isVibe();
                        dto.phoneNumber = mAlarmSettingBox.getMdn();
                        dto.dismissType = mAlarmDismissType.getAlarmDismissType();
                        dto.dismissDifficulty = mAlarmDismissType.getDifficulty();
                        dto.ringTone = mAlarmSettingBox.getRingtonePath();
                        dto.ringToneVolume = mAlarmSettingBox.getVolume();

                        // Editing updates the stored row first. In its callback the original id is
                        // copied onto the new DTO, the old schedule is cancelled before the new
                        // one is set, and the DTO goes back to the caller.
                        if (originDto != null) {
                            AlarmInfoManager.getInstance().changeAlarmInfo(new AsyncDataLoader.OnDataLoadListener<Boolean>() {
                                @Override
                                public void OnDataLoad(Boolean data) {
                                    Intent i = new Intent();
                                    dto.id = originDto.id;
                                    i.putExtra("alarm_info", dto);

                                    AlarmSettingManager.getInstance().cancelAlarm(dto);
                                    showToast(AlarmSettingManager.getInstance().setAlarm(dto));
                                    setResult(RESULT_OK, i);
                                    finish();
                                }
                            }, originDto.id, dto);
                        } else {
                            // Insert returns the new row id. It is placed on the DTO before
                            // scheduling and before the DTO is returned, so later edits and
                            // cancels carry the stored id.
                            AlarmInfoManager.getInstance().addAlarmInfo(new AsyncDataLoader.OnDataLoadListener<Long>() {
                                @Override
                                public void OnDataLoad(Long data) {
                                    dto.id = data;

                                    Intent i = new Intent();
                                    i.putExtra("alarm_info", dto);

                                    showToast(AlarmSettingManager.getInstance().setAlarm(dto));
                                    setResult(RESULT_OK, i);
                                    finish();
                                }
                            }, dto);
                        }
                    }
                } else if (v.getId() == mCancel.getId()) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else if (v.getId() == mTime.getId()) {
                    // The picker starts from the box's current time and shows a 12-hour view
                    // because is24HourView is false. It cannot be dismissed by touching outside
                    // it.
                    TimePickerDialog dialog = new TimePickerDialog(AlarmActivity.this, new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            mTime.setTime(hourOfDay, minute);
                        }
                    }, mTime.getHour(), mTime.getMin(), false);
                    dialog.setTitle(getString(R.string.alarm_set_string_alarm_time));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        }
    };

    /**
     * Starts a looping preview. It saves the current alarm-stream volume, scales the stream to the
     * box percentage, then picks the source: null or the first sentinel plays the system default
     * ringtone, the second sentinel plays a bundled asset, and anything else is treated as a file
     * path.
     */
    protected void startAlarm() {
        mAlarmSettingBox.setPlayIng(true);
        try {
            mPlayer = new MediaPlayer();
            mPreVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            int MaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
            mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, (int) ((float) MaxVolume * (mAlarmSettingBox.getVolume() / 100f)), 0);

            if (mAlarmSettingBox.getRingtonePath() == null || "code_ringtone_default1".equals(mAlarmSettingBox.getRingtonePath())) {
                mPlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            } else if ("code_ringtone_default2".equals(mAlarmSettingBox.getRingtonePath())) {
                // The asset descriptor only needs to stay open until setDataSource has taken its
                // descriptor, offset and length.
                AssetFileDescriptor afd = getAssets().openFd("default_alarm.mp3");
                mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } else {
                mPlayer.setDataSource(mAlarmSettingBox.getRingtonePath());
            }

            // Routing playback to the alarm stream makes the stream volume set above apply to this
            // preview.
            mPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mPlayer.setLooping(true);
            // prepare() is synchronous and throws on an unreadable source. The catch below
            // undoes the preview state and restores the saved volume.
            mPlayer.prepare();
            // Player gain stays at full, so loudness is governed only by the stream volume.
            mPlayer.setVolume(1f, 1f);
            mPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            mAlarmSettingBox.setPlayIng(false);
            mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, mPreVolume, 0);
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
    }

    /**
     * Does nothing unless a preview is actually playing. Calling it from onPause or a stop click
     * while idle therefore leaves the stream volume untouched.
     */
    protected void stopAlarm() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mAlarmSettingBox.setPlayIng(false);
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, mPreVolume, 0);
        }
    }

    /**
     * Request 2 returns a RingtoneInfoDto from RingtoneListActivity. Request 3 returns a contact
     * content URI that AlarmInfoManager resolves asynchronously to a phone number for the box.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (2 == requestCode) {
            if (RESULT_OK == resultCode) {
                RingtoneInfoDto dto = (RingtoneInfoDto) data.getSerializableExtra("ringtone_info");
                mAlarmSettingBox.setRingtone(dto.name, dto.path);
            }
        } else if (3 == requestCode) {
            if (RESULT_OK == resultCode) {
                AlarmInfoManager.getInstance().getPhoneNumber(new AsyncDataLoader.OnDataLoadListener<String>() {
                    @Override
                    public void OnDataLoad(String data) {
                        mAlarmSettingBox.setMdn(data);
                    }
                }, data.getData());
            }
        }
    }

    /**
     * Builds the time-until-alarm message from the DiffInfo returned by setAlarm and leaves out
     * zero parts. For example, 0 days, 5 hours and 30 minutes gives an empty day part, then "5"
     * plus the hour label and "30" plus the minute label, each followed by a space.
     */
    private void showToast(AlarmSettingManager.DiffInfo diffInfo) {
        String day = "", hour = "", min = "";
        if (diffInfo.days > 0) {
            day = diffInfo.days + getString(R.string.alarm_set_string_day) + " ";
        }

        if (diffInfo.hours > 0) {
            hour = diffInfo.hours + getString(R.string.alarm_set_string_hour) + " ";
        }

        if (diffInfo.mins > 0) {
            min = diffInfo.mins + getString(R.string.alarm_set_string_min) + " ";
        }

        Toast.makeText(AlarmActivity.this, getString(R.string.alarm_set_string_alarm_will_be_called, day, hour, min), Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Stopping the preview here keeps it from playing on, and keeps the raised alarm volume from
     * persisting, once the screen is left.
     */
    @Override
    protected void onPause() {
        stopAlarm();
        super.onPause();
    }
}
