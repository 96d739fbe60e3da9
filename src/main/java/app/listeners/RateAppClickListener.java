/*
 * Sends the user to this app's store listing from a rating dialog. Both URIs carry the package
 * name read at click time, and the dialog is dismissed before each launch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bluestone.scratch.cash.Home_Activity;

public class RateAppClickListener implements View.OnClickListener {
    public final Home_Activity activity;
    public final Dialog dialog;

    public RateAppClickListener(Home_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            dialog.dismiss();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No market app installed: fall back to the web store page
            dialog.dismiss();
            // This second launch sits outside the try, so if nothing can open the web URL either,
            // ActivityNotFoundException propagates out of onClick.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
