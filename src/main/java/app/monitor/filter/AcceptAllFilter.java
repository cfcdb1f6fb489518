/*
 * Filter that lets every activity through, the same as having no filter.
 */
package app.monitor.filter;

import android.app.Activity;

public class AcceptAllFilter implements ActivityFilter {
    @Override
    public boolean shouldTrack(Activity activity) {
        return true;
    }
}
