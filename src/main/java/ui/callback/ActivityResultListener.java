package ui.callback;

import android.content.Intent;

/**
 * onActivityResult结果回调支持
 */
public interface ActivityResultListener {
    /**
     * 结果回调
     *
     * @param requestCode 请求码
     * @param resultCode  处理结果
     * @param data        其他携带数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
