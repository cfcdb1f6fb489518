/*
 * Shows retry, single-button and two-button dialog fragments through a FragmentActivity's support
 * fragment manager. Each show method builds a fragment whose callback runs the caller's Runnables,
 * skipping null ones. Every fragment is routed through showDialogFragment, which refuses to show
 * it when the activity or its fragment manager is missing or destroyed. Button labels for the
 * retry dialog come from the activity's string resources.
 */
package dialog4;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.brick.stface.R;
import com.netease.epay.brick.stface.fragment.OnlyMessageFragment;
import com.netease.epay.brick.stface.fragment.RetryFragment;
import com.netease.epay.brick.stface.fragment.TitleMsg2BtnFragment;

public class DialogHelper {
    private FragmentActivity mBase;

    public DialogHelper(FragmentActivity activity) {
        this.mBase = activity;
    }

    public boolean showDialogFragment(DialogFragment dialogFragment) {
        // If any of these is null or destroyed, the method returns false without showing the
        // dialog.
        if (mBase == null || mBase.getSupportFragmentManager() == null || dialogFragment == null
                || mBase.isDestroyed() || mBase.getSupportFragmentManager().isDestroyed()) {
            return false;
        }
        // The tag is the fragment's simple class name, so two dialogs of the same class share one
        // tag.
        dialogFragment.show(mBase.getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
        return true;
    }

    public void showRetryDialog(String msg, Runnable leftAction, Runnable rightAction) {
        // This method checks mBase up front because its label getters call mBase.getString.
        if (mBase == null) {
            return;
        }

        DialogFragment dialogFragment = RetryFragment.create(msg, new RetryFragment.RetryCallback() {
            @Override
            public String getRight() {
                return mBase.getString(R.string.epaystface_nextFail);
            }

            @Override
            public String getLeft() {
                return mBase.getString(R.string.epaystface_cancel);
            }

            @Override
            public void rightClick() {
                if (leftAction != null) {
                    leftAction.run();
                }
            }

            @Override
            public void leftClick() {
                if (rightAction != null) {
                    rightAction.run();
                }
            }
        });
        showDialogFragment(dialogFragment);
    }

    public void showSingleButtonDialog(String title, String msg, String btnName, Runnable callback) {
        DialogFragment dialog = OnlyMessageFragment.create(title, msg, btnName, new OnlyMessageFragment.OnlyMessageCallback() {
            @Override
            public void callback(String msgCode, String msg) {
                if (callback != null) {
                    callback.run();
                }
            }
        });
        showDialogFragment(dialog);
    }

    public void showTwoButtonDialog(String title, String msg, Runnable leftAction, Runnable rightAction) {
        // The fragment reads its title and message through these getters, which return the values
        // captured from this call.
        DialogFragment dialogFragment = TitleMsg2BtnFragment.create(new TitleMsg2BtnFragment.TitleMsg2BtnContent() {
            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String getMsg() {
                return msg;
            }

            @Override
            public void rightClick() {
                if (rightAction != null) {
                    rightAction.run();
                }
            }

            @Override
            public void leftClick() {
                if (leftAction != null) {
                    leftAction.run();
                }
            }
        });
        showDialogFragment(dialogFragment);
    }

    /**
     * When there is no delegate, this forwards through the virtual three-argument showRetryDialog,
     * so a subclass override of that method still applies.
     */
    public void showRetryDialog(String errorCode, String msg, Runnable callback, Runnable exitCallback) {
        // todo record errorCode
        showRetryDialog(msg, callback, exitCallback);
    }
}
