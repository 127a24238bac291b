/*
 * Schedules one reminder notification and later delivers it. While the service is bound, setAlarm
 * registers a wake-up alarm whose PendingIntent starts this same service. When that alarm fires,
 * onStartCommand posts a notification that opens LaunchActivity and then stops the service.
 */
package com.ralbevel.gameq.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ralbevel.gameq.R;
import com.ralbevel.gameq.activities.LaunchActivity;

import java.util.Calendar;

/**
 * Bound by ScheduleClient to set the notification alarm; started by that alarm to post the
 * notification.
 */
public class ScheduleService extends Service {

    public class ServiceBinder extends Binder {
        /**
         * Returning the outer instance lets ScheduleClient call setAlarm directly. The client's
         * cast of the IBinder holds only for a binding inside the same process.
         */
        ScheduleService getService() {
            return ScheduleService.this;
        }
    }

    private final IBinder mBinder = new ServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * The same PendingIntent each time, so a new alarm replaces the one before.
     */
    public void setAlarm(Calendar c) {
        // RTC_WAKEUP reads the time as wall-clock milliseconds and wakes the device when that time
        // is reached.
        PendingIntent alarm = PendingIntent.getService(this, 0,
                new Intent(this, ScheduleService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE))
                .set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), alarm);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PendingIntent open = PendingIntent.getActivity(this, 0,
                new Intent(this, LaunchActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // Auto-cancel removes the notification once it is tapped. Posting under the fixed id 0
        // replaces an earlier notification instead of stacking a second one.
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(getString(R.string.notification_title))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(0, notification);
        // The service stops only if no newer start has arrived after startId, so a later alarm's
        // command is not cut short.
        stopSelf(startId);
        // If the process is killed, the system does not recreate the service for this command.
        return START_NOT_STICKY;
    }
}
