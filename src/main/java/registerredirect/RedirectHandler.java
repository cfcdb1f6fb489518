/*
 * Contract for redirect handlers: matchesUrl tests a URL, and onRedirect acts on it.
 */
package registerredirect;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface RedirectHandler {
    boolean matchesUrl(String url);

    void onRedirect(@NonNull Activity activity, String url);
}
