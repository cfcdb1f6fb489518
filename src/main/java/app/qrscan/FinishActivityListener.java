/*
 * Closes the given activity when a dialog is cancelled or when any of its buttons is clicked,
 * whichever button it is; attach it as both the click listener and the cancel listener.
 */
package app.qrscan;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    public final void finishActivity() {
        this.activity.finish();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.finishActivity();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.finishActivity();
    }
}
