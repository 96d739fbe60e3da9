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
        Home_Activity.getInterstitialAd(activity).show();
        if (Home_Activity.getLoadingDialog(activity) != null) {
            Home_Activity.getLoadingDialog(activity).dismiss();
        }
    }
}
