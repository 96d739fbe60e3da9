/*
 * Runnable that shows the redeem activity's interstitial and then dismisses its loading dialog,
 * skipping the dismissal when getLoadingDialog returns null.
 */
package app.listeners;

import bluestone.scratch.cash.Redeem_Activity;

public class RedeemDialogTask implements Runnable {
    public final Redeem_Activity activity;

    public RedeemDialogTask(Redeem_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getInterstitialAd().show();
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().dismiss();
        }
    }
}
