/*
 * Decides whether to show the dialog built by LeaveCrmPushSettingDialogBuilder for one scene, and
 * records each showing so it is not repeated. The exact msgcenter URL and URLs starting with the
 * delivery prefix are each limited by their own GlobalInfo flag. Any other case falls back to a
 * time-slot check, which compares the slot end time saved in prefs with this checker's
 * slotEndTime.
 */
package app.galronex;

import android.app.Activity;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.config.GalroNexSceneVO;

import popup2.LeaveCrmPushSettingDialogBuilder;

import app.setting.PrefsUtils;

public class GalroNexChecker {


    public GalroNexSceneVO scene;
    public long startTime;
    public long slotEndTime;

    public GalroNexChecker(GalroNexSceneVO sceneVO, long beginTime, long endTime) {
        scene = sceneVO;
        startTime = beginTime;
        slotEndTime = endTime;
    }

    /**
     * Branches are tried in order, so a msgcenter or delivery URL whose flag is already set still
     * reaches the slot check. A null url throws NullPointerException.
     */
    public boolean tryShow(Activity act, String url) {
        if (url.equals("talnolor://msgcenter") && !GlobalInfo.isMsgCenterDialog()) {
            new LeaveCrmPushSettingDialogBuilder(act, scene).buildAndShow();
            GlobalInfo.setMsgCenterDialog(true);
            return true;
        } else if (url.startsWith("talnolor://delivery") && !GlobalInfo.isDeliveryDialog()) {
            new LeaveCrmPushSettingDialogBuilder(act, scene).buildAndShow();
            GlobalInfo.setDeliveryDialog(true);
            return true;
        } else if (shouldShowSlot()) {
            new LeaveCrmPushSettingDialogBuilder(act, scene).buildAndShow();
            PrefsUtils.putLongRaw("show_dialog_time_slot_sp"
                    , "show_dialog_time_slot_end_time", slotEndTime);
            return true;
        } else {
            return false;
        }
    }

    // 已记录的时段结束时间与当前时段不同时才展示
    public final boolean shouldShowSlot() {
        long endTime = PrefsUtils.getLongRaw("show_dialog_time_slot_sp"
                , "show_dialog_time_slot_end_time", -1L);
        // Shows when nothing is saved yet (-1) or when the saved end time belongs to a different
        // slot, so each slot shows at most once.
        if (endTime == -1 || endTime != slotEndTime) {
            return true;
        }
        return false;
    }
}
