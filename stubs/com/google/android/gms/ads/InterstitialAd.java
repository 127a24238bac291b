/*
 * Stand-in for the ad service's full-screen ad (not rebuilt): loading shows no ad.
 */
package com.google.android.gms.ads;

public class InterstitialAd {

    public void loadAd(AdRequest adRequest) {
    }
}
