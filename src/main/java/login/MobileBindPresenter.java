/*
 * Phone-binding variant of the mobile login flow: it keeps a mode that defaults to 1 and turns
 * retryLogin into a binding-success notice.
 */
package login;

import android.app.Activity;

public class MobileBindPresenter extends MobileLoginFlow {

    public MobileLoginListener listener;
    public int mode;

    public MobileBindPresenter(Activity activity) {
        this(activity, 1);
    }

    public MobileBindPresenter(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setListener(MobileLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void retryLogin() {
        // Does nothing when no listener is set.
        if (listener != null) {
            listener.onMobileBindSuccess();
        }
    }
}
