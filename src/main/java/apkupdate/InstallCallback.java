/*
 * Receives patch progress: onPatchBegin, then onInstallSuccess or onInstallFailed with a status
 * code and optional text.
 */
package apkupdate;

import app.market.InstallListener;

public interface InstallCallback extends InstallListener {
    /**
     * 开始补丁包合成
     */
    void onPatchBegin();

    /**
     * 补丁合成成功，统一为调用系统安装界面。
     */
    void onInstallSuccess(int whatEvent, String text);

    /**
     * 合成过程中失败
     */
    void onInstallFailed(int whatEvent, String text);

}
