/*
 * Ties an activity's lifetime to the event bus. The constructor registers the delegate and
 * onDestroy unregisters it. In between, a finish-all event posted on the bus closes the wrapped
 * activity on the main thread. A registration failure is logged, not thrown, so construction still
 * succeeds.
 */
package app.activity;

import android.content.Intent;
import android.os.Bundle;

import com.netease.hearttouch.hteventbus.EventBusManager;
import app.logging.LogFacade;

import com.netease.hearttouch.hteventbus.HTEventBusException;
import com.netease.libs.uibase.UIBaseActivity;
import com.netease.libs.uibase.event.EventFinishAllActivities;

import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

public class EventActivityDelegate<T extends UIBaseActivity> extends BaseActivityDelegate<T> {

    public EventActivityDelegate(T activity) {
        super(activity);
        try {
            EventBusManager.getInstance().register(this);
        } catch (HTEventBusException e) {
            LogFacade.exception("Storefront", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in the constructor, so no further events reach this delegate
        // once the activity is being destroyed.
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventFinishAllActivities event) {
        // The null check skips the finish when no activity is attached to the delegate.
        if (activity != null) {
            activity.finish();
        }
    }
}
