/*
 * Shows a splash screen that fades in the logo, binds the notification schedule service and, after
 * a fixed delay, opens the next screen and closes itself. The delayed hand-off goes through
 * mHandler, so onDestroy can cancel it. Each onResume schedules a notification through the bound
 * client, and onStop unbinds it.
 */
package com.ralbevel.gameq.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralbevel.gameq.App;
import com.ralbevel.gameq.R;
import com.ralbevel.gameq.notifications.ScheduleClient;

import java.util.Calendar;

public class LaunchActivity extends AppCompatActivity {

    private SharedPreferences mPrefs;
    /**
     * Value is in milliseconds. The logo fade starts at 500 ms and ends at 1000 ms, so it stays
     * fully shown for 500 ms before the hand-off.
     */
    private long SPLASH_SCREEN_DELAY = 1500;
    private LinearLayout logo;
    private InterstitialAd mInterstitialAd;

    private ScheduleClient scheduleClient;
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        mPrefs = getSharedPreferences(App.PREFS_NAME, Context.MODE_PRIVATE);

        logo = (LinearLayout) findViewById(R.id.launch_logo);
        // Alpha is zeroed before the view is shown, so it never appears at full opacity before the
        // fade starts.
        logo.setAlpha(0);
        logo.setVisibility(View.VISIBLE);
        logo.animate().setDuration(500).alpha(1).setStartDelay(500).start();

        scheduleClient = new ScheduleClient(this);
        scheduleClient.doBindService();


        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startNextActivity();
                // Finishing right after starting the next screen keeps the splash out of the back
                // stack.
                finish();
            }
        }, SPLASH_SCREEN_DELAY);

    }

    private void startNextActivity() {

        // A resource boolean picks between the app list and the main screen, so the choice can
        // differ per build resources.
        if (getResources().getBoolean(R.bool.multi_app)) {

            startActivity(new Intent(this, AppsActivity.class));

        } else {

            startActivity(new Intent(this, MainActivity.class));
        }

    }

    /**
     * Schedules the next notification for 15:00, two days from now.
     */
    private void updateNotificationTime() {

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 2);
        c.set(Calendar.HOUR_OF_DAY, 15);
        // Only the minute is reset; seconds and milliseconds keep their current values. For
        // example, on Monday at 09:30:12 this gives Wednesday 15:00:12.
        c.set(Calendar.MINUTE, 00);
        scheduleClient.setAlarmForNotification(c);

    }

    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);

    }


    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which gives false
        // here.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateNotificationTime();

    }

    @Override
    protected void onStop() {

        if (scheduleClient != null) {

            scheduleClient.doUnbindService();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so leaving before the 1500 ms delay stops
        // the next screen from being launched.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
