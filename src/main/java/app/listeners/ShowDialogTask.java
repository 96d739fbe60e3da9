package app.listeners;

import bluestone.scratch.cash.Home_Activity;

public class ShowDialogTask implements Runnable {
    public final Home_Activity activity;

    public ShowDialogTask(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Shows the interstitial first; the loading dialog is dismissed only if one exists.
        activity.getInterstitialAd().show();
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().dismiss();
        }
    }
}
