package com.ralbevel.gameq.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen the splash hands off to when the build holds several games.
 */
public class AppsActivity extends AppCompatActivity {
}
