/*
 * Keeps the pages opened for one aggregate payment so they can all be closed when a result
 * arrives. Pages are held through weak references added by addActivity. The shared callback
 * finishes every live page, forwards the result to the current payment object and then drops it.
 * replacePay runs that same callback with null before storing the new payment.
 */
package app.pay;

import android.app.Activity;

import com.netease.nepaggregate.sdk.open.NEPAggregatePay;
import com.netease.nepaggregate.sdk.open.NEPAggregatePayCallback;
import com.netease.nepaggregate.sdk.open.NEPAggregatePayResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PayActivityManager {

    public static PayActivityManager instance;
    public List<WeakReference<Activity>> activities = new ArrayList<>();
    public NEPAggregatePay payment;

    public static PayActivityManager getInstance() {
        if (instance == null) {
            synchronized (PayActivityManager.class) {
                // Checked again inside the lock, so two threads that both pass the first check
                // still build one manager.
                if (instance == null) {
                    instance = new PayActivityManager();
                }
            }
        }
        return instance;
    }


    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Scans from the newest entry and removes only the first match, by identity; entries whose
        // page has been collected are skipped, not pruned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity cur = activities.get(i).get();
            if (cur != null) {
                if (cur == activity) {
                    activities.remove(i);
                    return;
                }
            }
        }
    }

    public NEPAggregatePayCallback payResultCallback = new NEPAggregatePayCallback() {

        @Override
        public void onResult(NEPAggregatePayResult useResult) {
            // Pages are closed before dispatch, and payment is cleared afterward, so a later call
            // with no new payment dispatches nothing.
            finishAll();
            if (payment != null) {
                payment.dispatchResult(useResult);
            }
            payment = null;
        }
    };

    public void replacePay(NEPAggregatePay payment) {
        // Closes the pages of the previous payment and hands it an empty result before switching
        payResultCallback.onResult(null);
        this.payment = payment;
    }

    public void addActivity(Activity activity) {
        if(activity == null){
            return;
        }
        activities.add(new WeakReference<>(activity));
    }

    public void finishAll() {
        // Walks a copied array from newest to oldest, so changes to the list during the loop do
        // not disturb it; the list is cleared afterward in every case.
        WeakReference[] reference = activities.toArray(new WeakReference[0]);
        for (int i = reference.length - 1; i >= 0; i--) {
            Activity activity = (Activity) reference[i].get();
            if (activity != null) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finish();
                }
            }
        }
        activities.clear();
    }
}
