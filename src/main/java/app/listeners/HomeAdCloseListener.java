/*
 * When the interstitial closes, asks the home activity to reload its ad and then starts the stored
 * intent, so moving on waits until the ad is dismissed.
 */
package app.listeners;

import android.content.Intent;

import bluestone.scratch.cash.Home_Activity;

import com.google.android.gms.ads.AdListener;

public class HomeAdCloseListener extends AdListener {
    public final Home_Activity activity;
    public final Intent intent;

    public HomeAdCloseListener(Home_Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        activity.reloadInterstitialAd();
        activity.startActivity(intent);
    }
}
