// Stand-in for the Cytalin SDK's settings screen (a device SDK, not rebuilt): an empty screen.
package com.cytalin.liveness.sample;

import android.app.Activity;

public class SettingActivity extends Activity {
}
