/*
 * Routes each dialog request to a replaceable DialogHelper when one is set, and otherwise falls
 * back to the inherited implementation on its own activity. The delegate field is read on every
 * call, so setting or clearing it takes effect on the next dialog.
 */
package dialog4;

import androidx.fragment.app.FragmentActivity;

public class DialogHelperProxy extends DialogHelper {
    /**
     * When set, the delegate shows dialogs on whatever activity it was built with, not on the
     * activity passed to this proxy.
     */
    public DialogHelper delegate;

    public DialogHelperProxy(FragmentActivity activity) {
        super(activity);
    }

    public void setDelegate(DialogHelper delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showRetryDialog(String msg, Runnable callback, Runnable exitCallback) {
        if (delegate != null) {
            delegate.showRetryDialog(msg, callback, exitCallback);
        } else {
            super.showRetryDialog(msg, callback, exitCallback);
        }
    }

    @Override
    public void showSingleButtonDialog(String title, String msg, String btnName, Runnable callback) {
        if (delegate != null) {
            delegate.showSingleButtonDialog(title, msg, btnName, callback);
        } else {
            super.showSingleButtonDialog(title, msg, btnName, callback);
        }
    }

    @Override
    public void showTwoButtonDialog(String title, String msg, Runnable leftAction, Runnable rightAction) {
        if (delegate != null) {
            delegate.showTwoButtonDialog(title, msg, leftAction, rightAction);
        } else {
            super.showTwoButtonDialog(title, msg, leftAction, rightAction);
        }
    }

    @Override
    public void showRetryDialog(String errorCode, String msg, Runnable callback, Runnable exitCallback) {
        if (delegate != null) {
            delegate.showRetryDialog(errorCode, msg, callback, exitCallback);
        } else {
            // The base four-argument method calls the three-argument one, which lands back in this
            // class's override and checks the delegate again.
            super.showRetryDialog(errorCode, msg, callback, exitCallback);
        }
    }
}
