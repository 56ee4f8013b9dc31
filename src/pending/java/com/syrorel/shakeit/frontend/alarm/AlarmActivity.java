/*
 * Screen for creating or editing an alarm. onCreate binds the setting views, then either loads the
 * stored alarm named by the EXTRA_ALARM_ID extra into them or fills in defaults for a new one. The
 * confirm menu item reads every view back into a fresh AlarmInfo, which is updated or inserted
 * depending on alarmId, then may open device settings and finishes. The ringtone and volume views
 * drive a preview player that is created on first use, played with the current path and volume,
 * and stopped on pause. alarmId is shared by onCreate and onOptionsItemSelected and stays -1 for a
 * new alarm.
 */
package com.syrorel.shakeit.frontend.alarm;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.main.core.data.db.dao.AlarmRepository;
import app.main.core.data.device.ringtone.RingtoneRepository;
import app.main.core.data.pref.AppPreference;
import app.main.core.sound.RingtonePlayer;
import app.main.core.ui.BaseActivity;
import app.main.core.ui.alarm.DismissTypeDialog;
import app.main.core.ui.alarm.DismissTypeSelectListener;
import app.main.core.ui.alarm.PreListenListener;
import app.main.core.util.ClickUnlockTask;
import app.main.core.util.CommonUtils;

import b.u.ka;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmInfo;
import com.syrorel.shakeit.backend.device.model.RingtoneInfo;
import com.syrorel.shakeit.frontend.devicesetting.DeviceSettingActivity;
import com.syrorel.shakeit.frontend.ringtone.RingtoneListActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import d.a.q;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class AlarmActivity extends BaseActivity {

    public AlarmTitleView titleView;
    public TimeView timeView;
    public DismissTypeView dismissTypeView;
    /**
     * These view fields start null and are assigned in onCreate, so every method that touches them
     * assumes onCreate has already run.
     */
    public DifficultySelectView difficultyView = null;
    public AlarmTypeSelectView alarmTypeView = null;
    public DayOfWeekSelectView dayOfWeekView = null;
    public RingtoneSelectView ringtoneView = null;
    public RingtoneVolumeSelectView ringtoneVolumeView = null;
    public HomeButtonDisableView homeButtonDisableView = null;

    /**
     * -1 marks a new alarm; any other value is the id of the stored alarm being edited, taken from
     * the EXTRA_ALARM_ID extra.
     */
    public int alarmId = -1;
    /**
     * Stays null until the first preview creates it, then is reused; stopRingtonePreview checks
     * for null because a stop can come before any preview.
     */
    public RingtonePlayer previewPlayer;

    public static Intent createIntent(Context context) {
        return new Intent(context, AlarmActivity.class);
    }

    /**
     * onCreate reads this extra back; passing -1 makes the screen behave exactly like
     * createIntent.
     */
    public static Intent createEditIntent(Context context, int alarmId) {
        Intent intent = new Intent(context, AlarmActivity.class);
        intent.putExtra("EXTRA_ALARM_ID", alarmId);
        return intent;
    }

    /**
     * These static accessors hand the views to code that holds only the activity; before onCreate
     * they return null.
     */
    public static DifficultySelectView getDifficultyView(AlarmActivity activity) {
        return activity.difficultyView;
    }

    public static DismissTypeView getDismissTypeView(AlarmActivity activity) {
        return activity.dismissTypeView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch-down outside the focused EditText clears its focus and hides the soft keyboard,
        // so tapping elsewhere on the form closes the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                // Raw coordinates are screen-based, matching the global visible rect; e.g. with
                // the field spanning y 100 to 200, a tap at y 900 is outside and clears focus.
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under the finger.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the ringtone list started from the ringtone select listener; cancelled
        // results and other request codes are ignored.
        if (requestCode == 2 && RESULT_OK == resultCode) {
            // The list returns its choice under the ringtone_info extra; its name is shown and its
            // path is kept for saving.
            RingtoneInfoDto dto = (RingtoneInfoDto) data.getSerializableExtra("ringtone_info");
            ringtoneView.setRingtone(dto.name, dto.path);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; only the positive button sets RESULT_CANCELED and
        // finishes, which discards unsaved edits.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.msg_discard_comfirm_message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);

        // When the extra is absent the default -1 applies, which selects the new-alarm branch
        // below.
        alarmId = getIntent().getIntExtra("EXTRA_ALARM_ID", -1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        if (g() != null) {
            g().a(R.string.label_alarm_set);
            g().c(true);
        }

        titleView = findViewById(R.id.alarm_title_view);
        timeView = findViewById(R.id.time_view);
        dismissTypeView = findViewById(R.id.dismiss_type_view);
        difficultyView = findViewById(R.id.difficulty_select_view);
        alarmTypeView = findViewById(R.id.alarm_type_select_view);
        dayOfWeekView = findViewById(R.id.day_of_week_select_view);
        ringtoneView = findViewById(R.id.ringtone_select_view);
        ringtoneVolumeView = findViewById(R.id.ringtone_volume_select_view);
        homeButtonDisableView = findViewById(R.id.home_button_disable_view);
        View divider = findViewById(R.id.home_button_disable_view_divider);

        // On API 23 and later the home-button option and its divider are hidden while the app
        // cannot draw overlays; on older versions they always stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canDrawOverlays = Settings.canDrawOverlays(this);
            if (!canDrawOverlays) {
                homeButtonDisableView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        }

        // The picker opens at the view's current hour and minute, follows the device's 24-hour
        // setting, and writes the chosen time back only when it is confirmed.
        timeView.setTimeListener(() -> {
            TimePickerDialog timePickerDialog = null;
            timePickerDialog = new TimePickerDialog(
                    AlarmActivity.this, (view, hourOfDay, minute) -> {
                timeView.setTime(hourOfDay, minute);
            }, timeView.getHour(), timeView.getMinute(), DateFormat.is24HourFormat(AlarmActivity.this));
            timePickerDialog.setTitle(getString(R.string.label_alarm_time));
            timePickerDialog.setCanceledOnTouchOutside(false);
            timePickerDialog.show();
        });

        // Simulating a click on the button for the current dismiss type makes the dialog start
        // with that choice selected; the select listener is attached after show.
        dismissTypeView.setOnClickListener(view -> {
            DismissTypeDialog dialog = new DismissTypeDialog(this);
            AlarmInfo.AlarmDismissType type = dismissTypeView.getDismissType();
            if (AlarmInfo.AlarmDismissType.Shake == type) {
                dialog.shakeButton.performClick();
            } else if (AlarmInfo.AlarmDismissType.Shout == type) {
                dialog.shoutButton.performClick();
            } else if (AlarmInfo.AlarmDismissType.Touch == type) {
                dialog.touchButton.performClick();
            } else if (AlarmInfo.AlarmDismissType.OneTouch == type) {
                dialog.oneTouchButton.performClick();
            } else if (AlarmInfo.AlarmDismissType.Random == type) {
                dialog.randomButton.performClick();
            }
            dialog.show();
            dialog.onSelectListener = new DismissTypeSelectListener(this);
        });

        ringtoneView.setSelectListener(() -> {
            // Ignore repeated taps until the unlock task clears the flag
            boolean isStartNewActivity = false;
            // The flag is shared through CommonUtils and the task runs after 1000 ms; e.g. taps at
            // 0 ms and 400 ms open one list, while a tap at 1200 ms can open another.
            if (!CommonUtils.isClickLocked) {
                CommonUtils.isClickLocked = true;
                TimerTask task = new ClickUnlockTask();
                Timer timer = new Timer();
                timer.schedule(task, 1000);
                isStartNewActivity = true;
            }
            if (!isStartNewActivity) return;
            Intent intent = RingtoneListActivity.createIntent(this);
            // Request code 2 routes the picked ringtone back to onActivityResult.
            startActivityForResult(intent, 2);
        });

        ringtoneVolumeView.setPreListenListener(new PreListenListener(this));

        // Editing path: the alarm with alarmId is fetched and its fields are copied into the views
        // in the success callback; on failure the trace is only printed and the views keep their
        // layout defaults.
        if (alarmId != -1) {
            AlarmRepository.getAlarm(alarmId)
                    .b(d.a.i.b_2.a())
                    .a(d.a.a.a.b_2.a())
                    .a(a(ActivityEvent.DESTROY))
                    .a((alarmInfo) -> {
                        titleView.setTitle(alarmInfo.title);
                        timeView.setTime(alarmInfo.hour, alarmInfo.min);
                        timeView.setTime(alarmInfo.hour, alarmInfo.min);
                        dismissTypeView.setDismissType(alarmInfo.dismissType);
                        difficultyView.setDifficulty(alarmInfo.dismissDifficulty);
                        alarmTypeView.setRing(alarmInfo.isRing);
                        alarmTypeView.setVibe(alarmInfo.isVibe);
                        dayOfWeekView.setSelectedDays(alarmInfo.dayOfWeek);

                        // The four built-in codes map to fixed string labels; any other value is
                        // looked up as a device ringtone to get its display name.
                        if ("code_ringtone_default1".equals(alarmInfo.ringTone)) {
                            ringtoneView.setRingtone(getString(R.string.label_default_ringtone), alarmInfo.ringTone);
                        } else if ("code_ringtone_default2".equals(alarmInfo.ringTone)) {
                            ringtoneView.setRingtone(getString(R.string.label_default_ringtone2), alarmInfo.ringTone);
                        } else if ("code_ringtone_default3".equals(alarmInfo.ringTone)) {
                            ringtoneView.setRingtone(getString(R.string.label_default_ringtone3), alarmInfo.ringTone);
                        } else if ("code_ringtone_default4".equals(alarmInfo.ringTone)) {
                            ringtoneView.setRingtone(getString(R.string.label_default_ringtone4), alarmInfo.ringTone);
                        } else {
                            // A null path takes the IllegalArgumentException branch instead of a
                            // lookup, so it ends in the same fallback as a failed lookup.
                            String ringTone = alarmInfo.ringTone;
                            (ringTone == null
                                    ? q.<RingtoneInfo>a(new IllegalArgumentException())
                                    : q.a(RingtoneRepository.getInstance().getRingtoneInfo(ringTone)))
                                    .a(ka::a)
                                    .d(ka::a)
                                    .b(d.a.i.b_2.a())
                                    .a(d.a.a.a.b_2.a())
                                    .a(a(ActivityEvent.DESTROY))
                                    .a(ringtoneInfo -> {
                                        ringtoneView.setRingtone(ringtoneInfo.name, ringtoneInfo.path);
                                    }, throwable -> {
                                        // On failure the view shows the first built-in label and
                                        // code, so the screen never keeps a ringtone it could not
                                        // resolve.
                                        ringtoneView.setRingtone(getString(R.string.label_default_ringtone), "code_ringtone_default1");
                                        throwable.printStackTrace();
                                    });
                        }

                        ringtoneVolumeView.setVolume(alarmInfo.ringToneVolume);
                        homeButtonDisableView.setHomeButtonDisabled(alarmInfo.isHomeButtonDisabled);

                        // The difficulty row is hidden only for OneTouch alarms and shown for
                        // every other type.
                        if (alarmInfo.dismissType == AlarmInfo.AlarmDismissType.OneTouch) {
                            difficultyView.setVisibility(View.GONE);
                        } else {
                            difficultyView.setVisibility(View.VISIBLE);
                        }

                    }, e -> {
                        e.printStackTrace();
                    });
        } else {
            // New-alarm defaults; the time starts at the current hour and minute, so opening the
            // screen at 07:42 preselects 07:42. Title and volume keep whatever their views start
            // with.
            difficultyView.setDifficulty(AlarmInfo.AlarmDismissDifficulty.Normal);
            alarmTypeView.setRing(true);
            alarmTypeView.setVibe(true);
            Calendar now = Calendar.getInstance();
            timeView.setTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
            dismissTypeView.setDismissType(AlarmInfo.AlarmDismissType.Shake);
            ringtoneView.setRingtone(getString(R.string.label_default_ringtone), "code_ringtone_default1");
            homeButtonDisableView.setHomeButtonDisabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the confirm action that onOptionsItemSelected handles under action_confirm.
        getMenuInflater().inflate(R.menu.confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            // Each save builds a fresh AlarmInfo from the views and always marks it active, even
            // when an existing alarm is edited.
            AlarmInfo alarmInfo = new AlarmInfo();

            alarmInfo.isActive = true;
            alarmInfo.dayOfWeek = dayOfWeekView.getSelectedDays();

            // The all-zero day string is rejected with a warning toast and nothing is saved;
            // returning true keeps the screen open for correction.
            if ("0000000".equals(alarmInfo.dayOfWeek)) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_alarm_set_warning), Toast.LENGTH_SHORT).show();
                return true;
            }

            alarmInfo.title = titleView.getTitle();
            alarmInfo.hour = timeView.getHour();
            alarmInfo.min = timeView.getMinute();
            alarmInfo.dismissType = dismissTypeView.getDismissType();
            alarmInfo.isRing = alarmTypeView.isRingSelected();
            alarmInfo.isVibe = alarmTypeView.isVibeSelected();
            alarmInfo.dismissDifficulty = difficultyView.getDifficulty();
            alarmInfo.ringTone = ringtoneView.getRingtonePath();
            alarmInfo.ringToneVolume = ringtoneVolumeView.getVolume();
            alarmInfo.isHomeButtonDisabled = homeButtonDisableView.isHomeButtonDisabled();

            // alarmId chooses update or insert. On success the next alarm time, in milliseconds,
            // is passed to ka.a, device settings may open, and the screen finishes. On error the
            // trace is only printed and the screen stays open.
            if (alarmId != -1) {
                alarmInfo.id = alarmId;
                AlarmRepository.updateAlarm(alarmInfo)
                        .a(ka.i(getApplicationContext()))
                        .b(d.a.i.b_2.a())
                        .a(d.a.a.a.b_2.a())
                        .a(a(ActivityEvent.DESTROY))
                        .a(() -> {
                            ka.a(getApplicationContext(), alarmInfo.getNextAlarmCalendar().getTimeInMillis());
                            openDeviceSettingIfNeeded();
                            finish();
                        }, e -> {
                            e.printStackTrace();
                        });
            } else {
                // Same completion steps as the update branch; id is not set here, so the saved
                // alarm carries whatever id a new AlarmInfo starts with.
                AlarmRepository.insertAlarm(alarmInfo)
                        .a(ka.i(getApplicationContext()))
                        .b(d.a.i.b_2.a())
                        .a(d.a.a.a.b_2.a())
                        .a(a(ActivityEvent.DESTROY))
                        .a(() -> {
                            ka.a(getApplicationContext(), alarmInfo.getNextAlarmCalendar().getTimeInMillis());
                            openDeviceSettingIfNeeded();
                            finish();
                        }, e -> {
                            e.printStackTrace();
                        });
            }
        } else if (android.R.id.home == item.getItemId()) {
            // The toolbar's up arrow cancels at once, without the confirmation dialog that the
            // back button shows.
            setResult(RESULT_CANCELED);
            finish();
        }
        // Every item, recognised or not, is reported as handled.
        return true;
    }

    @Override
    public void onPause() {
        // The preview is stopped before the superclass pause, so no sound keeps playing when the
        // screen leaves the foreground.
        stopRingtonePreview();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 100 the dismiss type falls back to Shake unless the first result is 0,
        // which is PERMISSION_GRANTED; an empty result array, as happens when the request is
        // interrupted, also resets it.
        if (100 == requestCode) {
            if (0 >= grantResults.length || 0 != grantResults[0]) {
                dismissTypeView.setDismissType(AlarmInfo.AlarmDismissType.Shake);
            }
        }
    }

    @SuppressLint("CheckResult")
    public void startRingtonePreview() {
        // The pre-listen toggle is marked selected before playback starts, and a failure below
        // does not clear it.
        ringtoneVolumeView.setPreListenSelected(true);

        try {
            // Built once with the application context and reused by later previews and by
            // stopRingtonePreview.
            if (null == previewPlayer) {
                previewPlayer = new RingtonePlayer(getApplicationContext());
            }

            String path = ringtoneView.getRingtonePath();
            Uri uri = null;
            // Null, empty or the first code plays the system default ringtone, the other three
            // codes play bundled raw sounds, and anything else is parsed as a URI; e.g.
            // code_ringtone_default3 resolves to R.raw.irritation.
            if (path == null || TextUtils.isEmpty(path) || "code_ringtone_default1".equals(path)) {
                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            } else if ("code_ringtone_default2".equals(path)) {
                uri = CommonUtils.getRawResourceUri(getApplicationContext(), R.raw.cute);
            } else if ("code_ringtone_default3".equals(path)) {
                uri = CommonUtils.getRawResourceUri(getApplicationContext(), R.raw.irritation);
            } else if ("code_ringtone_default4".equals(path)) {
                uri = CommonUtils.getRawResourceUri(getApplicationContext(), R.raw.polite);
            } else {
                uri = Uri.parse(path);
            }

            // Final copy so that the playback lambda can capture it.
            final Uri previewUri = uri;

            // The volume is read when the lambda runs, not when the preview was requested, and
            // playback goes through the shared previewPlayer.
            d.a.a_2.c(() -> {
                RingtonePlayer player = previewPlayer;
                int volume = ringtoneVolumeView.getVolume();
                player.getPlayer().play(player.context, previewUri, volume);
            })
                    .b(d.a.i.b_2.a())
                    .a(d.a.a.a.b_2.a())
                    .a(a(ActivityEvent.DESTROY))
                    .a(() -> {

                    }, throwable -> {
                        throwable.printStackTrace();
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens device settings only while setup is not yet recorded as done and the settings screen
     * reports it is still required; it does not finish this activity, so callers do that
     * afterwards.
     */
    public final void openDeviceSettingIfNeeded() {
        if (!AppPreference.INSTANCE.isDeviceSettingDone()) {
            if (DeviceSettingActivity.Companion.isSettingRequired(this)) {
                Intent intent = DeviceSettingActivity.Companion.createIntent(this);
                startActivity(intent);
            }
        }
    }

    @SuppressLint( "CheckResult")
    public void stopRingtonePreview() {
        // The toggle is cleared at once; the player stop runs inside the lambda and is skipped if
        // no preview ever created a player.
        ringtoneVolumeView.setPreListenSelected(false);

        d.a.a_2.c(() -> {
            RingtonePlayer player = previewPlayer;
            if (null != player) {
                player.stop();
            }
        }).b(d.a.i.b_2.a())
                .a(d.a.a.a.b_2.a())
                .a(a(ActivityEvent.DESTROY))
                .a(() -> {}, throwable -> {
                    throwable.printStackTrace();
                });
    }
}
