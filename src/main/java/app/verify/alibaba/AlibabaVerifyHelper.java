/*
 * Shares a single helper instance and keeps the bound activity and a verifying flag in static
 * fields, so every caller of getInstance sees the same values.
 */
package app.verify.alibaba;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.alibaba.verify.AlibabaVerifyDialogFragment;

public class AlibabaVerifyHelper {

    public static FragmentActivity activity;
    public static boolean verifying;

    public static AlibabaVerifyHelper instance = new AlibabaVerifyHelper();
    public static AlibabaVerifyHelper getInstance() {
        return instance;
    }

    public void bindActivity(FragmentActivity activity1, AlibabaVerifyDialogFragment.VerifyCallback callback, int width, int height) {
        activity = activity1;
    }

    public void release() {}
}
