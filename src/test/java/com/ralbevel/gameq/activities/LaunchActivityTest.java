/*
 * Drives LaunchActivity on Robolectric's simulated main looper. It checks the splash timing, the
 * back-press path, the network check, the alarm scheduled on resume, and the notification that
 * alarm produces. Before each test, setUp routes the application's bindService to a real
 * ScheduleService binder and brings the activity up to resumed.
 */
package com.ralbevel.gameq.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.ralbevel.gameq.R;
import com.ralbevel.gameq.notifications.ScheduleService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private Application app;
    private ShadowAlarmManager alarms;
    private ActivityController<LaunchActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The host's part: binding hands over the service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ScheduleService.class),
                Robolectric.setupService(ScheduleService.class).onBind(null));
        // Frames do not move the clock.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Runs the tasks already queued on the main looper without moving the clock, such as a
        // pending service-connection callback.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void fadesInLogoThenOpensMainActivityAndFinishes() {
        LaunchActivity activity = controller.get();
        View logo = activity.findViewById(R.id.launch_logo);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertEquals(0f, logo.getAlpha(), 0f);

        // Fourteen steps of 100 ms plus the 99 ms below reach 1499 ms, when the logo must be
        // opaque and nothing started yet. The next 1 ms, reaching 1500 ms, must start MainActivity
        // and finish the splash.
        for (int ms = 100; ms < 1500; ms += 100) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(99));
        assertEquals(1f, logo.getAlpha(), 0f);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDuringSplashOpensNothing() {
        // Back is pressed and the activity is torn down before the delay ends. Idling past 1500 ms
        // afterwards checks that no queued hand-off still starts anything.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void networkAvailableOnlyWithActiveNetwork() {
        assertTrue(controller.get().isNetworkAvailable());
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(controller.get().isNetworkAvailable());
    }

    @Test
    public void eachResumeLeavesOneAlarmAtThreePmTwoDaysAheadAndStopUnbinds() {
        // Only the day of the year, hour and minute are compared. Run on day 100, for example, the
        // alarm must fall on day 102 at 15:00.
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_YEAR, 2);
        Calendar alarm = Calendar.getInstance();
        alarm.setTimeInMillis(onlyAlarm().getTriggerAtMs());
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), alarm.get(Calendar.DAY_OF_YEAR));
        assertEquals(15, alarm.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, alarm.get(Calendar.MINUTE));

        // A second resume must still leave one alarm, because the same PendingIntent replaces the
        // first one. Its time must not move earlier.
        controller.pause().resume();
        assertTrue(onlyAlarm().getTriggerAtMs() >= alarm.getTimeInMillis());

        controller.stop();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void firedAlarmPostsNotificationThatOpensSplash() {
        // Firing sends the alarm's PendingIntent, which is recorded as a started service. That
        // intent is then given to a fresh ScheduleService.
        alarms.fireAlarm(onlyAlarm());
        Intent fired = shadowOf(app).getNextStartedService();
        // Passes flags 0 and start id 1, so onStartCommand runs once.
        Robolectric.buildService(ScheduleService.class, fired).create().startCommand(0, 1);

        List<Notification> posted =
                shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), open.getComponent().getClassName());
    }

    /**
     * Fails the calling test unless exactly one alarm is scheduled, then returns that alarm.
     */
    private ScheduledAlarm onlyAlarm() {
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        return scheduled.get(0);
    }
}
