/*
 * Base error handler whose handleError does nothing. Subclasses override it and call it first.
 */
package app.orderflow;

import android.app.Activity;

public class AddressErrorHandler {
    public void handleError(Activity activity, String result) {
    }
}
