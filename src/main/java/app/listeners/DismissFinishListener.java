/*
 * Click handler that closes the given dialog and then finishes the home activity, so a single tap
 * both hides the prompt and leaves the screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import bluestone.scratch.cash.Home_Activity;

public class DismissFinishListener implements View.OnClickListener {
    public final Home_Activity activity;
    public final Dialog dialog;

    public DismissFinishListener(Home_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
