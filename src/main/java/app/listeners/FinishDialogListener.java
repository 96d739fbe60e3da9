/*
 * Dialog button handler that finishes the home activity whichever button is pressed; it never
 * reads the dialog or the button index.
 */
package app.listeners;

import android.content.DialogInterface;

import bluestone.scratch.cash.Home_Activity;

public class FinishDialogListener implements DialogInterface.OnClickListener {
    public final Home_Activity activity;

    public FinishDialogListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
