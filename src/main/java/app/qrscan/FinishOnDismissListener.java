/*
 * Finishes the given activity when the dialog it listens to is cancelled or any of its buttons is
 * clicked; which button is ignored.
 */
package app.qrscan;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishOnDismissListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
   public final Activity activity;

   public FinishOnDismissListener(Activity activity) {
      this.activity = activity;
   }

   public final void finishActivity() {
      this.activity.finish();
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      this.finishActivity();
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.finishActivity();
   }
}
