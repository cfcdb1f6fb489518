package app.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The presenter of a screen: its activity hands it each lifecycle step (UIBaseActivity). Each step
 * does nothing unless the presenter overrides it.
 */
public class BaseActivityDelegate<T extends Activity> {
    public T activity;

    public BaseActivityDelegate(T activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
