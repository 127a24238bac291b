/*
 * Binds ScheduleService and keeps the requested alarm time, so the time reaches the service
 * whichever comes first: the connection or setAlarmForNotification. Call doBindService first, and
 * doUnbindService when done. While the service is not connected, the time is only stored.
 */
package com.ralbevel.gameq.notifications;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Calendar;

/**
 * Binds ScheduleService and hands it the time of the next notification.
 */
public class ScheduleClient {

    private final Context mContext;
    private ScheduleService mBoundService;
    /**
     * This is true only when bindService accepted the request, and doUnbindService unbinds only in
     * that case.
     */
    private boolean mIsBound;
    // Handed on whenever the service connects.
    private Calendar mAlarmTime;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mBoundService = ((ScheduleService.ServiceBinder) service).getService();
            // This covers a time that was set before the connection came up. Null means no time
            // has been requested yet.
            if (mAlarmTime != null) {
                mBoundService.setAlarm(mAlarmTime);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mBoundService = null;
        }
    };

    public ScheduleClient(Context context) {
        mContext = context;
    }

    public void doBindService() {
        mIsBound = mContext.bindService(new Intent(mContext, ScheduleService.class), mConnection,
                Context.BIND_AUTO_CREATE);
    }

    public void setAlarmForNotification(Calendar c) {
        mAlarmTime = c;
        // Before connecting, or after a disconnect, the time is just stored. onServiceConnected
        // passes it on later.
        if (mBoundService != null) {
            mBoundService.setAlarm(c);
        }
    }

    public void doUnbindService() {
        if (mIsBound) {
            mContext.unbindService(mConnection);
            mIsBound = false;
        }
    }
}
