/*
 * Holds the target URI of a default back-to-ad entry and reports its show and click events to the
 * shared event tracker; the show event is sent at most once per instance, a click event every
 * time.
 */
package defaultad;

import android.net.Uri;

import analytics.EventTracker;

public class DefaultBackToAd {

    public int type;

    public Uri uri;

    public String label;
    public boolean shown;

    public DefaultBackToAd(Uri uri) {
        this.uri = uri;
        label = null;
        type = 0;
    }

    public void reportShow() {
        if (!shown) {
            shown = true;
            EventTracker.getInstance()
                    .trackShow("show_default_backtoad", "default");
        }
    }

    public void reportClick() {
        EventTracker.getInstance()
                .trackClick("click_default_backtoad", "default");
    }

}
