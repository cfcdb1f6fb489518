/*
 * Hands Tinker a patch file at a fixed path under the app's files directory. The debug dialog is
 * not dismissed.
 */
package debug.handler;

import com.tencent.tinker.lib.tinker.TinkerInstaller;

import home.ui.DebugInfoDialog;

public class TinkerPatchHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        TinkerInstaller.onReceiveUpgradePatch(dialog.getContext(), dialog.getContext().getFilesDir() + "/hotfix/patch_signed_7zip.apk");
    }
}
