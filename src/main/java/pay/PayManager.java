/*
 * Keeps weak references to payment-flow activities and relays payment SDK results to the current
 * payer through a lazily created shared instance. payCallback finishes every live tracked
 * activity, passes the result to any stored payer, then clears it. setPayer runs that callback
 * with null first, so earlier activities close and any earlier payer receives null.
 */
package pay;

import android.app.Activity;
import android.os.Build;

import com.netease.nepaggregate.sdk.open.NEPAggregatePay;
import com.netease.nepaggregate.sdk.open.NEPAggregatePayCallback;
import com.netease.nepaggregate.sdk.open.NEPAggregatePayResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PayManager {

    /**
     * Weak references let tracked activities be collected; cleared entries stay until
     * finishActivities empties the list.
     */
    public List<WeakReference<Activity>> activities = new ArrayList<>();

    public void addActivity(Activity activity) {
        if (activity == null)
            return;
        activities.add(new WeakReference<>(activity));
    }

    public void finishActivities() {
        // The list is copied to an array first, and walking from the end finishes the newest
        // activity first.
        WeakReference[] array = activities.toArray(new WeakReference[0]);
        for (int i = array.length - 1; i >= 0; i--) {
            Activity activity = (Activity) array[i].get();
            if (activity != null && !activity.isFinishing()) {
                // isDestroyed exists only from API 17, so older devices skip that check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                        ||!activity.isDestroyed()) {
                    activity.finish();
                }
            }
        }
        activities.clear();
    }

    public void removeActivity(Activity activity) {
        if (activity == null)
            return;

        // Matches by identity from the newest entry and removes only the first hit.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity act = activities.get(i).get();
            if (act != null && act == activity) {
                activities.remove(i);
                break;
            }
        }
    }
    public static PayManager instance = null;
    public static PayManager getInstance() {
        if (instance == null) {
            synchronized(PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public NEPAggregatePayCallback payCallback = new NEPAggregatePayCallback() {
        @Override
        public void onResult(NEPAggregatePayResult nepAggregatePayResult) {
            finishActivities();
            if(payer != null) {
                payer.dispatchResult(nepAggregatePayResult);
            }
            payer = null;
        }
    };

    public NEPAggregatePay payer = null;
    public void setPayer(NEPAggregatePay payer) {
       payCallback.onResult(null);
       this.payer = payer;
    }

}
