// Stand-in for the capture SDK's card photo camera screen (a camera device, not rebuilt): no camera runs on this host, so nothing is captured.
package com.allevex.faceid5sdk;

import android.app.Activity;

public class SampleImageCaptureActivity extends Activity {
}
