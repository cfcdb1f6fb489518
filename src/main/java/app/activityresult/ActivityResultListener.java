package app.activityresult;

import android.content.Intent;

/**
 * ActivityResult回调监听器
 */
public interface ActivityResultListener {
  /**
   * @param requestCode See {@link Activity#startActivityForResult(Intent, int)}
   * @param resultCode See {@link Activity#startActivityForResult(Intent, int)}
   * @param data See {@link Activity#startActivityForResult(Intent, int)}
   */
  void onActivityResult(int requestCode, int resultCode, Intent data);
}
